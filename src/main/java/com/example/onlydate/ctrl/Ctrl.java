/*
 * Sits between the screens and the worker layer. Each screen builds its own Ctrl and passes itself
 * in one of three constructor slots. Requests go down to a Wrk that this Ctrl creates, and user
 * lists come back up through returnUsers to whichever screen was stored.
 */
package com.example.onlydate.ctrl;

import com.example.onlydate.Beans.User;
import com.example.onlydate.ihm.LoginMain;
import com.example.onlydate.ihm.SigninMain;
import com.example.onlydate.ihm.SwipeMain;
import com.example.onlydate.wrk.ItfWrk;
import com.example.onlydate.wrk.Wrk;

import java.io.Serializable;
import java.util.ArrayList;

public class Ctrl implements ItfCtrl, Serializable {
    private boolean first = true;
    /**
     * The field initializer runs before the constructor body, so the Wrk already holds this Ctrl
     * when the screen reference is set.
     */
    private ItfWrk refWrk = new Wrk(this);
    private SigninMain refSignInMain;
    private SwipeMain refSwipe;
    private LoginMain refLogInMain;
    private boolean retlogin;

    /**
     * Only the first non-null argument is kept, checked in signin, swipe, login order; the other
     * screen references stay null.
     */
    public Ctrl(SigninMain refSignMain, SwipeMain swipe, LoginMain refLogInMain) {
        this.first = false;
        if (refSignMain != null) {
            this.refSignInMain = refSignMain;
        } else if (swipe != null) {
            this.refSwipe = swipe;
        } else {
            this.refLogInMain = refLogInMain;
        }
    }

    @Override
    public void getUsers() {
        this.refWrk.getUsers();
    }

    @Override
    public void getLogin(String nom, String prenom, String mdp) {
        this.refWrk.getLogin(nom, prenom, mdp);
    }

    @Override
    public void returnUsers(ArrayList<User> allUsers) {
        // A held swipe screen takes priority; otherwise the list goes to the login screen, which
        // checks it against the typed credentials.
        if (refSwipe != null) {
            refSwipe.returnUsers(allUsers);
        } else {
            refLogInMain.returnUsers(allUsers);
        }
    }

    @Override
    public void returnLogin(boolean retlogin) {
        this.retlogin = retlogin;
    }
}
