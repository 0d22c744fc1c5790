/*
 * Posts a fixed form field to a URL on a background thread and passes the reply body to the
 * activity's database list, or reports an error. requestServer runs in doInBackground and sets
 * failed and result; showResult runs on the UI thread afterwards. On any failure the task cancels
 * itself, so the AsyncTask calls onCancelled, which shows a server-error toast and brings back the
 * retry controls, instead of onPostExecute. Each instance owns one HttpClient and, as AsyncTask
 * requires, runs once.
 */
package com.draleren.systems.discoverdhofar;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class ServerCheckTask extends AsyncTask<String, Void, String> {
    final SplashActivity activity;
    private boolean failed = false;
    private final HttpClient client = new DefaultHttpClient();
    /**
     * The client's own parameters object, so timeouts set on it apply to this client's requests.
     */
    final HttpParams params = this.client.getParams();
    /**
     * Reply body on success, or the exception message on failure, which can be null.
     */
    private String result = null;
    HttpResponse response = null;
    String url = null;

    ServerCheckTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    protected String requestServer(String... params) {
        try {
            // The request waits 3.6 seconds first; an interrupt only prints the trace and the
            // request still goes ahead.
            Thread.sleep(3600L);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        try {
            this.url = params[0];
            // 3 seconds to connect, 30 seconds between bytes read, and 30 seconds to get a pooled
            // connection.
            HttpConnectionParams.setConnectionTimeout(this.params, 3000);
            HttpConnectionParams.setSoTimeout(this.params, 30000);
            ConnManagerParams.setTimeout(this.params, 30000L);
            HttpPost httpPost = new HttpPost(this.url);
            List<NameValuePair> nameValuePairs = new ArrayList<>(1);
            // The body is the single URL-encoded form field type=HI.
            nameValuePairs.add(new BasicNameValuePair("type", "HI"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            this.response = this.client.execute(httpPost);
            StatusLine statusLine = this.response.getStatusLine();
            // Any status other than 200 closes the reply stream and becomes an IOException, so it
            // takes the same failure path as a network error.
            if (statusLine.getStatusCode() != HttpStatus.SC_OK) {
                Log.w("HTTP1:", statusLine.getReasonPhrase());
                this.response.getEntity().getContent().close();
                throw new IOException(statusLine.getReasonPhrase());
            }
            ByteArrayOutputStream ostream = new ByteArrayOutputStream();
            this.response.getEntity().writeTo(ostream);
            ostream.close();
            // The whole body is buffered and decoded with the platform's default charset.
            this.result = ostream.toString();
        } catch (ClientProtocolException e) {
            Log.w("HTTP2:", e);
            this.result = e.getMessage();
            this.failed = true;
            // cancel(true) marks the task cancelled; the result is still returned, but onCancelled
            // runs in place of onPostExecute.
            cancel(true);
        } catch (IOException e2) {
            Log.w("HTTP3:", e2);
            this.result = e2.getMessage();
            this.failed = true;
            cancel(true);
        } catch (Exception e3) {
            Log.w("HTTP4:", e3);
            this.result = e3.getMessage();
            this.failed = true;
            cancel(true);
        }
        return this.result;
    }

    protected void showResult(String result) {
        if (this.failed) {
            Toast toast = Toast.makeText(this.activity, result, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 25, 400);
            toast.show();
        } else if (!this.url.equals(this.activity.locationUrl)) {
            this.activity.applyDatabaseList(result);
        }
    }

    protected void reportProgress(Void... progress) {
        super.onProgressUpdate(progress);
    }

    @Override // android.os.AsyncTask
    public String doInBackground(String... objects) {
        return requestServer(objects);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String result) {
        showResult(result);
    }

    @Override // android.os.AsyncTask
    public void onProgressUpdate(Void... values) {
        reportProgress(values);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override // android.os.AsyncTask
    public void onCancelled() {
        // Runs on the UI thread after a failure cancels the task; the retry and cancel buttons
        // show while the spinner and status text hide.
        Toast toast = Toast.makeText(this.activity.getApplicationContext(), R.string.error_server, Toast.LENGTH_SHORT);
        toast.show();
        this.activity.retryButton.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.updateText.setVisibility(View.GONE);
        this.activity.cancelButton.setVisibility(View.VISIBLE);
    }
}
