/*
 * Swipe screen: on creation it asks Ctrl for all users and, once the list arrives, shows a
 * randomly chosen user's photo and text. Like, megalike and dislike can be triggered by the three
 * icons or by a swipe gesture. Each one only shows a toast, writes a log line and displays another
 * random user. Swipes are detected by comparing the touch-down and touch-up positions against a
 * distance threshold.
 */
package com.example.onlydate.ihm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.onlydate.Beans.User;
import com.example.onlydate.R;
import com.example.onlydate.ctrl.Ctrl;
import com.example.onlydate.ctrl.ItfCtrl;

import java.util.ArrayList;
import java.util.Random;

public class SwipeMain extends AppCompatActivity {
    /**
     * Minimum travel, in pixels of the touch coordinates, for a move to count as a swipe.
     */
    private static int MIN_DISTANCE = 150;
    private static final String TAG = "Swipe Position";
    private ArrayList<User> allUsers;
    private GestureDetector gestureDetector;
    ImageView imvUsers;
    ImageView imvdislike;
    ImageView imvlike;
    ImageView imvmegalike;
    private ItfCtrl refCtrl;
    TextView txtNom;
    /**
     * Touch-down and touch-up positions, kept between the two events of one gesture.
     */
    private float x1;
    private float x2;
    private float y1;
    private float y2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe);
        // Passing this in the second slot makes Ctrl route the user list to this screen.
        refCtrl = new Ctrl(null, this, null);
        this.imvUsers = (ImageView) findViewById(R.id.imvUsers);
        this.txtNom = (TextView) findViewById(R.id.txtNom);
        this.imvlike = (ImageView) findViewById(R.id.imvLike);
        this.imvlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwipeMain.this.like();
            }
        });
        this.imvmegalike = (ImageView) findViewById(R.id.imvMegalike);
        this.imvmegalike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwipeMain.this.megalike();
            }
        });
        this.imvdislike = (ImageView) findViewById(R.id.imvDislike);
        this.imvdislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwipeMain.this.dislike();
            }
        });
        // No callbacks are overridden on the listener, so swipes are recognised by hand in
        // onTouchEvent instead.
        this.gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
        // The request is asynchronous; until returnUsers runs, allUsers is null, so the actions
        // only toast and log.
        refCtrl.getUsers();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.x1 = event.getX();
                this.y1 = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                this.x2 = event.getX();
                this.y2 = event.getY();
                // Example: down at x=100 and up at x=300 gives valueX=200, over 150, so this is a
                // right swipe and like() runs; up at x=20 gives -80, under the threshold, so the
                // vertical test decides.
                float valueX = this.x2 - this.x1;
                float valueY = this.y2 - this.y1;
                // Horizontal swipe: right likes, left dislikes; upward swipe megalikes
                if (Math.abs(valueX) > MIN_DISTANCE) {
                    if (this.x2 > this.x1) {
                        like();
                        break;
                    } else {
                        dislike();
                        break;
                    }
                } else if (Math.abs(valueY) > MIN_DISTANCE && this.y2 <= this.y1) {
                    megalike();
                    break;
                }
                break;
        }
        // The activity's default handling runs whatever was detected.
        return super.onTouchEvent(event);
    }

    public void like() {
        Toast.makeText(this, "Like", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "Like");
        afficherUser();
    }

    public void megalike() {
        Toast.makeText(this, "Megalike", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "Megalike");
        afficherUser();
    }

    public void dislike() {
        Toast.makeText(this, "Dislike", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "Dislike");
        afficherUser();
    }

    public void returnUsers(ArrayList<User> returnList) {
        // Copies the list so this screen keeps its own users.
        allUsers = new ArrayList<>(returnList);
        afficherUser();
    }

    public void afficherUser() {
        if (allUsers == null || allUsers.isEmpty()) {
            return;
        }
        // Nothing is removed after display, so the same user can be drawn twice in a row.
        Random randomizer = new Random();
        int index = randomizer.nextInt(allUsers.size());
        User usr = allUsers.get(index);
        try {
            // The photo is a Base64 string; an invalid string throws and is caught, leaving the
            // previous image and name shown, while bytes that are not an image make
            // decodeByteArray return null and clear the picture.
            byte[] decodedString = Base64.decode(usr.getPhoto(), Base64.DEFAULT);
            Bitmap convertedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imvUsers.setImageBitmap(convertedBitmap);
            txtNom.setText(usr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
