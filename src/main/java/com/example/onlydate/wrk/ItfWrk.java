/*
 * Worker operations that send requests, plus callbacks delivering parsed server responses.
 */
package com.example.onlydate.wrk;

import java.util.ArrayList;

public interface ItfWrk {
    void addUser();

    void getLogin(String nom, String prenom, String password);

    void getUsers();

    void returnClient(ArrayList param);

    void returnLogin(boolean retlogin);
}
