/*
 * Background task that POSTs one form body to the user-manager endpoint and keeps the first line
 * of the reply. On the UI thread it parses that line as JSON into one list of strings per user and
 * hands the lists to the Wrk that started it. A network error yields an empty string, which fails
 * JSON parsing, so no callback is made.
 */
package com.example.onlydate.wrk;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public class WrkDB extends AsyncTask<Object, Void, Object> {
    private boolean login;
    private Wrk refwrk;
    private ArrayList singleUser;

    // inParam[0] is the request body, inParam[1] the Wrk receiving the result
    @Override
    protected Object doInBackground(Object[] inParam) {
        StringBuilder sb = new StringBuilder();
        String str = (String) inParam[0];
        this.refwrk = (Wrk) inParam[1];
        try {
            // The endpoint comes from the onlydate.url system property, falling back to a built-in
            // address.
            HttpURLConnection objConnect = (HttpURLConnection) new URL(System.getProperty("onlydate.url", "https://onlydate.example/OnlyDate/ctrl/userManager.php")).openConnection();
            objConnect.setUseCaches(false);
            objConnect.setDoOutput(true);
            objConnect.setDoInput(true);
            objConnect.setRequestMethod("POST");
            // Output must be enabled before connecting, since setDoOutput cannot be changed after
            // the connection is made.
            objConnect.connect();
            OutputStream objOS = objConnect.getOutputStream();
            BufferedWriter outWriter = new BufferedWriter(new OutputStreamWriter(objOS, "UTF-8"));
            outWriter.write(str);
            outWriter.flush();
            // Closing the writer ends the request body before the response is read.
            outWriter.close();
            InputStream objIS = objConnect.getInputStream();
            BufferedReader inReader = new BufferedReader(new InputStreamReader(objIS));
            // Only the first line is kept, so the server's JSON must fit on one line; an empty
            // reply leaves sb empty.
            String strData = inReader.readLine();
            if (strData != null) {
                sb.append(strData);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            ArrayList<ArrayList> allUserInfo = new ArrayList<>();
            // Expected shape: an object whose users field is an object keyed by position, each
            // user holding nom, prenom, password, sexe, dateDeNaissance and photo.
            JSONObject mainObject = new JSONObject(result.toString());
            JSONObject users = new JSONObject(mainObject.get("users").toString());
            // Users are keyed "1" to "n"
            for (int i = 1; i < users.length() + 1; i++) {
                Log.d("i", String.valueOf(i));
                singleUser = new ArrayList();
                // With three users the loop asks for keys 1, 2 and 3; a missing key throws, and
                // the whole batch is dropped because the catch skips returnClient.
                JSONObject object2 = new JSONObject(users.get(String.valueOf(i)).toString());
                // The order of these adds is the index order Wrk.returnClient reads back.
                singleUser.add(object2.get("nom").toString());
                singleUser.add(object2.get("prenom").toString());
                singleUser.add(object2.get("password").toString());
                singleUser.add(object2.get("sexe").toString());
                singleUser.add(object2.get("dateDeNaissance").toString());
                singleUser.add(object2.get("photo").toString());
                if (object2.get("iLiked") == "vide") {
                    JSONObject object = new JSONObject(object2.get("iLiked").toString());
                    for (int j = 0; j < object.length(); j++) {
                        singleUser.add(object.get("fk_userLikee").toString());
                    }
                }
                if (object2.get("iGotLiked") == "vide") {
                    JSONObject object = new JSONObject(object2.get("iGotLiked").toString());
                    for (int j = 0; j < object.length(); j++) {
                        singleUser.add(object.get("fk_user").toString());
                    }
                }
                allUserInfo.add(singleUser);
            }
            Log.d("reponse", String.valueOf(allUserInfo.size()));
            // onPostExecute runs on the UI thread, so Wrk, Ctrl and the screen all receive the
            // list there and can update views.
            refwrk.returnClient(allUserInfo);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
