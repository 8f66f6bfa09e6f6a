/*
 * Turns controller requests into form-encoded POST bodies and hands each body to a fresh WrkDB
 * task. It also turns the task's parsed rows back into User objects for the controller. Each
 * request replaces refDB with a new task because an AsyncTask instance can be executed only once.
 */
package com.example.onlydate.wrk;

import com.example.onlydate.Beans.User;
import com.example.onlydate.ctrl.Ctrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Wrk implements ItfWrk {
    private WrkDB refDB;
    private boolean retlogin;
    private ArrayList singleUser;
    private Ctrl refCtrl;

    public Wrk(Ctrl refCtrl) {
        this.refCtrl = refCtrl;
    }

    @Override
    public void getUsers() {
        // The body goes first and this worker second, the order in which WrkDB.doInBackground
        // reads them.
        Object[] param = {"action=GET", this};
        this.refDB = new WrkDB();
        this.refDB.execute(param);
    }

    @Override
    public void addUser() {
        Object[] param = {"action=create", this};
        this.refDB = new WrkDB();
        this.refDB.execute(param);
    }

    @Override
    public void getLogin(String nom, String prenom, String password) {
        // Example: a name typed as a&b is sent as a%26b, so nom keeps the whole value and the body
        // still has exactly four fields.
        Object[] param = {"action=login&nom=" + encode(nom) + "&prenom=" + encode(prenom) + "&password=" + encode(password), this};
        this.refDB = new WrkDB();
        this.refDB.execute(param);
    }

    // Form-encodes a value so it cannot add parameters to the request body
    private static String encode(String value) {
        // A null value becomes the text null; if UTF-8 were unsupported, the raw value is used
        // unencoded.
        if (value == null) {
            return String.valueOf(value);
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void returnLogin(boolean retlogin) {
        this.retlogin = retlogin;
    }

    @Override
    public void returnClient(ArrayList param) {
        ArrayList<User> allUsers = new ArrayList<>();
        // Each row is read by position: name, first name, password, sex, birth date, photo;
        // entries after index 5 are ignored.
        for (int i = 0; i < param.size(); i++) {
            this.singleUser = (ArrayList) param.get(i);
            User refUser = new User();
            refUser.setNom((String) this.singleUser.get(0));
            refUser.setPrenom((String) this.singleUser.get(1));
            refUser.setPassword((String) this.singleUser.get(2));
            refUser.setSexe((String) this.singleUser.get(3));
            refUser.setDateNaissance((String) this.singleUser.get(4));
            refUser.setPhoto((String) this.singleUser.get(5));
            allUsers.add(refUser);
        }
        // The list is passed on even when it is empty.
        this.refCtrl.returnUsers(allUsers);
    }
}
