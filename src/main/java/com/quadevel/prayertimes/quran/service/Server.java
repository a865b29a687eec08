/*
 * Turns a video id and quality into a downloadable MP3 URL by talking over HTTP to a remote
 * conversion server, reporting each stage through NotificationsManager on the shared
 * DownloadService.State. GetMP3 drives it. GetInfo asks whether a file already exists. If not,
 * SendRequest runs on a worker thread while the calling thread polls the log through GetProg, then
 * polls conversion progress through CheckRequset until it reaches 100. Msg, mp3File, uniqueId and
 * Finish carry results from the worker to the poller. Each polling loop checks isExit so a cancel
 * stops it. GetMP3 sleeps and makes network calls, so it needs a background thread.
 */
package com.quadevel.prayertimes.quran.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.quadevel.prayertimes.allah.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Server {
    /**
     * Handler() with no argument binds to the Looper of the thread that builds this Server, and
     * throws if that thread has none.
     */
    private Handler mHandler;
    Context mCtx;
    NotificationsManager mgr;
    String uniqueId;
    /**
     * These are written by the SendRequest worker thread and read by the polling loop in GetMP3;
     * volatile makes each write visible to the poller.
     */
    volatile String mp3File;
    volatile String Msg;
    volatile Boolean Finish;
    Boolean Cancel;
    Boolean Delete;
    /**
     * Progress offset echoed to the progress endpoint; each CheckRequset reply replaces it with
     * that reply's second field.
     */
    String logLength;
    DownloadService.State state;



    public Server(Context Ctx, NotificationsManager mgr, DownloadService.State state) {
        Finish = Cancel = Delete =false;
        // An empty Msg means no final answer yet; GetMP3 branches on this.
        uniqueId = mp3File = Msg = "";
        logLength = "0";
        this.mgr = mgr;
        mCtx = Ctx;
        this.state = state;
        mHandler = new Handler();
    }



    /**
     * Returns true once state.download.URL points at the MP3 and status is DOWNLOADING. Returns
     * false on error or cancel, with the state already updated and posted.
     */
    public boolean GetMP3() throws InterruptedException {

        GetInfo();

        // GetInfo leaves Msg empty only when it got back a unique id, not a ready file, so
        // conversion must be requested.
        if (Msg.equals(""))
        {


            // The request runs on its own thread so this thread can poll the log and update the
            // notification while the server works.
            Thread thread1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    SendRequest();
                }
            });

            thread1.start();

            state.download.TStatus = mCtx.getString(R.string.SendRequest);
            state.download.Status = Download.SERVER_WAIT;
            mgr.updateNotification(state);

            String Progress = GetProg();
            state.download.TStatus = mCtx.getString(R.string.Fetch);
            mgr.updateNotification(state);

            while (Finish == false )
            {
                Progress = GetProg();
                if (isExit()) return false;
                // Only replies of one to three characters are shown as a percent, e.g. "57"
                // becomes "(57%)". GetProg's "Error" has five characters and is skipped. Short
                // non-numeric text is dropped by the NumberFormatException catch.
                if (  (Progress.length() > 0) && (Progress.length() < 4) )
                {
                    state.download.TStatus = mCtx.getString(R.string.Fetch )+  " ("+ Progress +"%)";
                    try {
                        mgr.updateNotification(state, Integer.valueOf(Progress));
                    }
                    catch (NumberFormatException e){e.printStackTrace();}
                }
                Thread.sleep(1000);
            }

            // A non-empty Msg means SendRequest already got a final answer: "Success!" gives a
            // ready file, any other text is an error shown to the user.
            if (! Msg.equals(""))
            {
                if (!Msg.equals("Success!")) {
                    state.download.TStatus = Msg;
                    state.download.Status = Download.ERROR;
                    mgr.updateNotification(state);
                    return false;
                }
                else
                {
                    state.download.TStatus = mCtx.getString(R.string.Converting);
                    mgr.updateNotification(state);
                    state.download.URL = "http://www.youtube-to-mp3free.com/index.php?mp3=" + mp3File;
                    state.download.Status = Download.DOWNLOADING;
                    return true;
                }
            }

            // An empty Msg after SendRequest means conversion has started on the server and its
            // progress must be polled.
            state.download.TStatus = mCtx.getString(R.string.Converting);
            state.download.Status = Download.SERVER_WAIT;
            mgr.updateNotification(state);
            String ProgChecking;

            ProgChecking = CheckRequset();
            state.download.TStatus = mCtx.getString(R.string.Converting )+  "(0%)";
            mgr.updateNotification(state );


            // CheckRequset gives "-1" on failure, which is below 100, so the loop is entered and
            // the next poll that again gives -1 ends in ERROR. A reply of "100" ends the loop.
            while (Integer.parseInt(ProgChecking) < 100 )
            {
                if (isExit()) return false;
                Thread.sleep(1000);
                ProgChecking = CheckRequset();
                if (ProgChecking == null || Integer.parseInt(ProgChecking) <= -1) {
                    state.download.TStatus = mCtx.getString(R.string.Error);
                    state.download.Status = Download.ERROR;
                    mgr.updateNotification(state);
                    return false;
                }
                state.download.TStatus = mCtx.getString(R.string.Converting) + " ("+ ProgChecking +"%)";
                mgr.updateNotification(state, Integer.parseInt(ProgChecking));
            }

            state.download.TStatus = mCtx.getString(R.string.Converting);
            mgr.updateNotification(state);
            state.download.URL = "http://www.youtube-to-mp3free.com/index.php?mp3=" + mp3File;
            state.download.Status = Download.DOWNLOADING;
        }
        else
        {
            if (!Msg.equals("Success!")) {
                state.download.TStatus = Msg;
                state.download.Status = Download.ERROR;
                mgr.updateNotification(state);
                return false;
            }
            else
            {
                state.download.TStatus = mCtx.getString(R.string.Converting);
                mgr.updateNotification(state);
                state.download.URL = "http://www.youtube-to-mp3free.com/index.php?mp3=" + mp3File;
                state.download.Status = Download.DOWNLOADING;
            }
        }
        return true;
    }

    /**
     * When Cancel is set, the download is marked DELETED or STOPPED and posted, and true tells
     * every polling loop to give up. A DELETED state is not saved or shown by updateNotification.
     */
    public boolean isExit()
    {
        if (Cancel)
        {
            if (Delete)
                state.download.Status = Download.DELETED;
            else
                state.download.Status = Download.STOPPED;
            state.download.URL = "mp3";
            state.download.TStatus = mCtx.getString(R.string.Stopped );
            mgr.updateNotification(state);

            return true;
        }
        return false;
    }

    /**
     * Fetches the log file named by uniqueId and returns its body, or "Error" on any exception.
     * The connection manager is shut down on both paths.
     */
    public String GetProg()  {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet request = new HttpGet("http://www.youtube-to-mp3free.com/logs/" + uniqueId + ".log");

        String responseEntity = null;
        try {
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);
            responseEntity = EntityUtils.toString(response.getEntity());
            return responseEntity;
        } catch (Exception e1) {
            e1.printStackTrace();  return "Error";
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }




    /**
     * Posts the video URL and quality. A reply containing "mp3" is taken as a ready file name and
     * sets Msg to "Success!"; any other reply is kept as the unique id for the later calls. On
     * failure Msg becomes the Err string, which GetMP3 reports as an error.
     */
    public void GetInfo()
    {

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost request = new HttpPost("http://www.youtube-to-mp3free.com/getinfo.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("youtubeURL", "https://www.youtube.com/watch?v=" + state.download.VideoID));
            nameValuePairs.add(new BasicNameValuePair("quality", state.download.Quality + ""));
            nameValuePairs.add(new BasicNameValuePair("submit", "Go"));
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);
            String responseEntity = EntityUtils.toString(response.getEntity());

            if (responseEntity.contains("mp3"))
            {
                Msg = "Success!";
                mp3File = responseEntity;
            }
            else
            {
                uniqueId = responseEntity;
                Log.d("Server", responseEntity);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Msg = mCtx.getString(R.string.Err);
        }
    }






    /**
     * Asks the server to convert, sending the uniqueId from GetInfo. It takes the new uniqueId
     * from the text after "uniqueId=" up to "&", and the file name from inside
     * updateConversionProgress("..."). Finish is set on both the success and the exception path,
     * so the poll loop in GetMP3 always ends once this returns.
     */
    public void SendRequest()
    {
        try {
            Finish = false;
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost request = new HttpPost("http://www.youtube-to-mp3free.com/index.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("youtubeURL", "https://www.youtube.com/watch?v=" + state.download.VideoID));
            nameValuePairs.add(new BasicNameValuePair("submit", "Go"));
            nameValuePairs.add(new BasicNameValuePair("uniqueID", uniqueId));
            nameValuePairs.add(new BasicNameValuePair("quality", state.download.Quality + ""));
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);
            String responseEntity = EntityUtils.toString(response.getEntity());
            // Slashes escaped as "\/" are turned back into "/" before searching, so the markers
            // and file names match.
            responseEntity = Utils1.ConvertNetChar(responseEntity.replace("\\/", "/"));

            uniqueId =  Utils1.JustAfter(responseEntity, "uniqueId=", "&");
            mp3File = Utils1.JustAfter(responseEntity, "updateConversionProgress(\"", "\"");

            logLength = "0";
            // Msg is cleared so that, unless the body below reports success or error, GetMP3 goes
            // on to poll conversion progress.
            Msg = "";
            if (mp3File == null)
            {
                // Without the progress call, the page body is checked instead. The two error
                // phrases become an error, "success" takes the file name after "mp3=" up to the
                // next quote, and any other body leaves Msg empty.
                mp3File = Utils1.JustAfter(responseEntity, "<body>", "</body>");

                if (mp3File.toLowerCase().contains("error generating mp3 file")) {
                    Msg = mCtx.getString(R.string.Error);
                }
                else
                if (mp3File.toLowerCase().contains("error downloading video")) {
                    Msg = mCtx.getString(R.string.Error);
                }
                else
                if (mp3File.toLowerCase().contains("success")) {
                    Msg = "Success!";
                    mp3File = Utils1.JustAfter(mp3File, "mp3=", "\"");
                }
            }
            Log.d("Server", String.valueOf(uniqueId));
            Log.d("Server",mp3File);

            Finish = true;
        } catch (Exception e1) {
            e1.printStackTrace();
            Msg = mCtx.getString(R.string.Err);
            Finish = true;
        }

    }


    /**
     * Shows its text as a long toast through the application context; posting it through mHandler
     * runs it on the thread that built this Server.
     */
    private class ToastRunnable implements Runnable {
        String mText;

        public ToastRunnable(String text) {
            mText = text;
        }

        @Override
        public void run(){
            Toast.makeText(mCtx.getApplicationContext(), mText, Toast.LENGTH_LONG).show();
        }
    }



    /**
     * The reply is split on "|" into at least four fields. Field 1 becomes the new logLength and
     * is also returned as progress, field 2 equal to 1 means done ("100"), and field 3 equal to 1
     * means failure ("-1"). Field 3 is checked first, so a reply with both set counts as failure.
     * For example, "x|42|0|0" stores logLength "42" and returns "42". A network failure, fewer
     * than four fields or a non-numeric flag returns "-1".
     */
    public String CheckRequset()
    {

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost request;
            request = new HttpPost("http://www.youtube-to-mp3free.com/ffmpeg_progress.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("uniqueId", uniqueId));
            nameValuePairs.add(new BasicNameValuePair("logLength", logLength));
            nameValuePairs.add(new BasicNameValuePair("mp3File", mp3File));
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);
            String responseEntity = EntityUtils.toString(response.getEntity());
            String[] dd = responseEntity.split("\\|");
            Log.d("Server", dd[0] + "," + dd[1] + "," + dd[2] + ","+ dd[3] );

            logLength = dd[1];
            if (Integer.parseInt(dd[3]) == 1)
                return "-1";
            if (Integer.parseInt(dd[2]) == 1)
                return "100";
            return dd[1];
        } catch (Exception e) {
        }

        return "-1";
    }




}
