/*
 * Sign-up screen: fills a list with three sex choices and wires two buttons, one opening the login
 * screen and one opening the swipe screen.
 */
package com.example.onlydate.ihm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.example.onlydate.R;
import com.example.onlydate.ctrl.Ctrl;
import com.example.onlydate.ctrl.ItfCtrl;

import java.util.ArrayList;

public class SigninMain extends AppCompatActivity {
    private ArrayAdapter<String> adapter;
    Button btnLogIn;
    Button btnSwipe;
    ListView lsvSexes;
    private ItfCtrl refCtrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_main);
        // Passing this in the first slot makes it the screen Ctrl keeps.
        refCtrl = new Ctrl(this, null, null);
        this.lsvSexes = (ListView) findViewById(R.id.lsvSexe);
        ArrayList<String> arrSexes = new ArrayList<>();
        // The adapter wraps arrSexes itself, so the items added after setAdapter show up once
        // notifyDataSetChanged is called.
        this.adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrSexes);
        this.lsvSexes.setAdapter(this.adapter);
        arrSexes.add("homme");
        arrSexes.add("femme");
        arrSexes.add("autre");
        this.adapter.notifyDataSetChanged();
        // btnLogInRed leads to the login screen, while btnSignIn opens the swipe screen directly
        // without reading any field.
        this.btnLogIn = (Button) findViewById(R.id.btnLogInRed);
        this.btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SigninMain.this.openLogIn();
            }
        });
        this.btnSwipe = (Button) findViewById(R.id.btnSignIn);
        this.btnSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SigninMain.this.openSwipe();
            }
        });
    }

    private void openLogIn() {
        startActivity(new Intent(this, LoginMain.class));
    }

    public void openSwipe() {
        startActivity(new Intent(this, SwipeMain.class));
    }
}
