/*
 * Login screen: the button sends the three typed fields through Ctrl as a login request. The
 * server's reply comes back asynchronously as a list of users, and that list is scanned for a row
 * matching all three fields; a match opens the swipe screen. The fields are read again at checking
 * time, not at sending time.
 */
package com.example.onlydate.ihm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.onlydate.Beans.User;
import com.example.onlydate.R;
import com.example.onlydate.ctrl.Ctrl;
import com.example.onlydate.ctrl.ItfCtrl;

import java.util.ArrayList;

public class LoginMain extends AppCompatActivity {
    private ArrayList<User> allUsers;
    Button btnSwipe;
    private ItfCtrl refCtrl;
    EditText txtLogInNom;
    EditText txtLogInPrenom;
    EditText txtLogInPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Passing this in the third slot makes Ctrl route user lists back to this screen.
        refCtrl = new Ctrl(null, null, this);
        this.txtLogInNom = (EditText) findViewById(R.id.txtLogInNom);
        this.txtLogInPrenom = (EditText) findViewById(R.id.txtLogInPrenom);
        this.txtLogInPwd = (EditText) findViewById(R.id.txtLogInPwd);
        this.btnSwipe = (Button) findViewById(R.id.btnLogInAcc);
        this.btnSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refCtrl.getLogin(txtLogInNom.getText().toString(), txtLogInPrenom.getText().toString(), txtLogInPwd.getText().toString());
            }
        });
    }

    public void returnUsers(ArrayList<User> returnList) {
        // Copies the list so later changes to the caller's list do not reach this screen.
        allUsers = new ArrayList<>(returnList);
        checkLogin();
    }

    public boolean checkLogin() {
        // Name, first name and password must all match exactly, case included; every matching row
        // calls openSwipe, so two identical rows would start the swipe screen twice.
        for (int i = 0; i < allUsers.size(); i++) {
            if (txtLogInNom.getText().toString().equals(allUsers.get(i).getNom()) && txtLogInPrenom.getText().toString().equals(allUsers.get(i).getPrenom()) && txtLogInPwd.getText().toString().equals(allUsers.get(i).getPassword())) {
                openSwipe();
            }
        }
        return false;
    }

    public void openSwipe() {
        startActivity(new Intent(this, SwipeMain.class));
    }
}
