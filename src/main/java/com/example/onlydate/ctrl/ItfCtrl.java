/*
 * Screen-facing calls to request users or a login, plus callbacks carrying results back.
 */
package com.example.onlydate.ctrl;

import com.example.onlydate.Beans.User;

import java.util.ArrayList;

public interface ItfCtrl {
    void getLogin(String nom, String prenom, String password);

    void getUsers();

    void returnLogin(boolean retlogin);

    void returnUsers(ArrayList<User> allUsers);
}
