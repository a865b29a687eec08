/*
 * Runs HTTP file downloads on background threads, one Downloader per notification id, registered
 * in the Downloads map. Intents pick a branch in onStartCommand through their "Action" extra:
 * start a new download, stop or resume, delete, restart from scratch, or dismiss a notification.
 * Each download's record lives in Database1 and is shown through NotificationsManager. A
 * Downloader learns of commands only through the Cancel and Delete flags of its Server, which it
 * polls between reads, and it frees its map entry when it finishes.
 */
package com.quadevel.prayertimes.quran.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quadevel.prayertimes.allah.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class DownloadService extends Service {
    private static final int MAX_BUFFER_SIZE = 1024;
    /**
     * Created in onCreate, which runs on the main thread, so Runnables posted here from download
     * threads (the toasts) run on the main looper.
     */
    private Handler mHandler;
    public Activity loadedActivity;
    private NotificationsManager mgr;
    public Database1 database;
    private Context mCtx;
    /**
     * Running downloads keyed by NotifyID. An id present here means a thread already owns that
     * download, which is how StartThread avoids starting a second one. Both download threads and
     * onStartCommand change it, and the service's own accesses lock on the service instance.
     */
    public  SparseArray<Downloader> Downloads = new SparseArray<Downloader>();
    /**
     * Set to true when the service is created; nothing in this class sets it back.
     */
    public static boolean serviceState;
    public boolean ConvertCanceled = false;

    @Override
    public void onCreate() {
        serviceState=true;
        mCtx = getBaseContext();


        database = new Database1(mCtx);
        mgr = new NotificationsManager(mCtx, database);
        mHandler = new Handler();
        Log.d("download manager1","is coming");
        // Downloads still stored as DOWNLOADING, for example after the sticky service was
        // recreated, are started again. run() continues from the file already on disk when the
        // stored Downloaded value is not negative.
        for (Download Dl : database.GetDownloads()) {
            if (Dl.Status == Download.DOWNLOADING) {
                StartThread(Dl);
                Log.d("download manager2","is coming");

            }
        }
    }

    /**
     * Starts a thread only if no Downloader is registered for the same NotifyID; otherwise the
     * call is only logged. Being synchronized with onStartCommand and the map helpers means two
     * callers cannot both see the id as free.
     */
    public synchronized void StartThread(Download Dl) {
        if (Downloads.get(Dl.NotifyID) ==null){
            Downloader dl = new Downloader(Dl);
            Downloads.put(Dl.NotifyID,dl);
            new Thread(dl).start();
            Log.d("download manager3","is coming");

        }else {
            Log.d("OGMod", "E:StartThread " + Dl.NotifyID);
            Log.d("download manager4","is coming");

        }
    }


    /**
     * Started-only service: clients cannot bind and must send startService intents instead.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Locked accessors for download threads, which run outside onStartCommand's lock.
     */
    private synchronized Downloader getDownloader(int id) {
        return Downloads.get(id);
    }

    private synchronized void removeDownloader(int id) {
        Downloads.remove(id);
    }

    @Override
    public void onDestroy() {
        // Removes foreground status but leaves the notification showing; running Downloader
        // threads are not stopped here.
        stopForeground(false);
        Log.d("download manager5","is coming");

    }

    /**
     * A missing extras bundle or Action throws inside the try and is only printed, so a malformed
     * intent is ignored. START_STICKY makes the system recreate the service after it is killed and
     * deliver a null intent, hence the null check.
     */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                Bundle Extra = intent.getExtras();
                String Action = Extra.getString("Action");
                Log.d("download manager6","is coming");

                // Delete flags the running thread to stop and mark itself DELETED, drops it from
                // the map at once, and removes the notification even when nothing was running.
                if (Action.equals("Delete")) {
                    int NotifyID = Extra.getInt("NotifyID");
                    if (Downloads.get(NotifyID) != null) {
                        Downloads.get(NotifyID).server.Cancel = true;
                        Downloads.get(NotifyID).server.Delete = true;
                        Downloads.remove(NotifyID);
                        Log.d("download manager7","is coming");

                    }
                    mgr.RemoveNotification(NotifyID);
                } else if (Action.equals("SR")) {
                    // SR toggles. A running download is told to stop without deleting, which ends
                    // as STOPPED. An id with no thread is reloaded from the database and started
                    // again.
                    int NotifyID = Extra.getInt("NotifyID");
                    if (Downloads.get(NotifyID) != null) {
                        Downloads.get(NotifyID).server.Cancel = true;
                        Downloads.get(NotifyID).server.Delete = false;
                        Log.d("download manager8","is coming");

                    } else {
                        StartThread(database.GetDownloadById(NotifyID));
                    }

                } else if (Action.equals("Redl")) {
                    // Redl cancels and unregisters any running thread. It then stores a fresh
                    // Download carrying only URL, FileName, Title, NotifyID and VideoID, so every
                    // other field starts from a new Download's values before the restart.
                    int NotifyID = Extra.getInt("NotifyID");
                    if (Downloads.get(NotifyID) != null) {
                        Downloads.get(NotifyID).server.Cancel = true;
                        Downloads.get(NotifyID).server.Delete = true;
                        Downloads.remove(NotifyID);
                        Log.d("download manager9","is coming");

                    }
                    Download Dl1 = database.GetDownloadById(NotifyID);
                    Download Dl = new Download();
                    Dl.URL = Dl1.URL;
                    Dl.FileName = Dl1.FileName;
                    Dl.Title = Dl1.Title;
                    Dl.NotifyID = Dl1.NotifyID;
                    Dl.VideoID = Dl1.VideoID;
                    database.UpdateDownload(Dl);
                    StartThread(Dl);
                    Log.d("download manager10","is coming");

                } else if (Action.equals("RN")) {
                    // RN only dismisses the notification; the download itself is untouched.
                    int NotifyID = Extra.getInt("NotifyID");
                    mgr.RemoveNotification(NotifyID);
                    Log.d("download manager11","is coming");
                } else if (Action.equals("NewDownload")) {

                    // The record is built from the extras, with a random id from 0 to 999998.
                    Download Dl = new Download();
                    Dl.URL = Extra.getString("downloadUrl");
                    Dl.FileName = Extra.getString("fileName");
                    Dl.Title = Extra.getString("title");
                    Dl.NotifyID = new Random().nextInt(999999);
                    Dl.VideoID = Extra.getString("videoID");
                    String qu= Extra.getString("quality");
                    // parseInt throws if quality is missing or not a number, and the outer catch
                    // then drops the request before anything is stored.
                    Dl.Quality = Integer.parseInt(qu);

                    Log.d("download manager12","is coming");

                    // Pick a new id until the database accepts it
                    while (!database.AddDownload(Dl)) {
                        Dl.NotifyID = new Random().nextInt(999999);
                    }


                    // The record is already stored at this point, so a request missing any of
                    // these four fields is saved but never started.
                    if (Dl.URL != null && Dl.FileName != null && Dl.VideoID != null && Dl.Title != null) {
                        StartThread(Dl);
                        Log.d("download manager13","is coming");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return START_STICKY;
    }

    /**
     * A Toast needs a thread with a looper, so download threads post this Runnable to mHandler
     * rather than showing the toast themselves.
     */
    private class ToastRunnable implements Runnable {
        String mText;

        public ToastRunnable(String text) {
            mText = text;
        }

        @Override
        public void run() {
            Toast.makeText(mCtx.getApplicationContext(), mText, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pairs a download record with its notification builder. ShowNotification returns the State
     * that run() keeps using.
     */
    public static class State {
        public Download download;
        public NotificationCompat.Builder notificationBuilder;

    }

    /**
     * One download. For its retries the same instance is started again on a new Thread, so
     * rescaned, state and server carry over between runs.
     */
    class Downloader implements Runnable {

        /**
         * Allows a single re-run when the server reports 1000 bytes or less; a second such result
         * ends in ERROR.
         */
        Boolean rescaned = false;
        State state;
        /**
         * Carries the Cancel and Delete flags that onStartCommand sets from another thread. run()
         * checks them before connecting and after each read.
         */
        private Server server;

        public Downloader(Download _state) {
            // Registers itself under NotifyID unless an entry already exists, so the identity
            // check in run() finds this instance.
            if (Downloads.get(_state.NotifyID) == null) {
                Downloads.put(_state.NotifyID, this);
                Log.d("download manager14","is coming");

            }
            State state = new State();
            state.download = _state;
            this.state = state;
            server = new Server(mCtx, mgr, state);
            Log.d("download manager15","is coming");

        }

        /**
         * Each close has its own try, so a failure on one still lets the others be closed; any
         * argument may be null.
         */
        private void release(OutputStream output, InputStream input, HttpURLConnection con) {
            try { if (output != null) output.close(); } catch (Exception ignored) { }
            try { if (input != null) input.close(); } catch (Exception ignored) { }
            if (con != null) con.disconnect();
        }

        /**
         * Builds a ranged request and uses the reported length to resume, retry or fail. It then
         * checks free space and copies the stream in chunks until the data ends or a cancel
         * arrives, updating speed and the notification along the way.
         */
        public void run() {
            state.download.TStatus = getString(R.string.Connect);
            // ShowNotification may return a different State, so its result replaces the field.
            state = mgr.ShowNotification(state);
            state.download.Status = Download.DOWNLOADING;
            // Set once data starts streaming; failures after that are not retried
            boolean started = false;
            OutputStream output = null;
            InputStream input = null;
            HttpURLConnection con = null;
            try {
                int bytesRead = -1;

                Log.d("download manager16","is coming");


                if (Utils1.isOnline(mCtx)) {
                    URL url = new URL(state.download.URL);
                    // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                    // Performance Monitoring records the request; it is otherwise used as a plain
                    // HttpURLConnection.
                    con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url
                            .openConnection());

                    // A non-negative Downloaded means resume. The offset is taken from the file
                    // actually on disk rather than from the stored count. Example: 2,000,000 bytes
                    // on disk gives the header "bytes=2000000-".
                    if (state.download.Downloaded >= 0) { //Continue is True
                        File file = new File(state.download.FileName);
                        if (file.exists()) {
                            state.download.Downloaded = (int) file.length(); //retry support
                            con.setRequestProperty("Range", "bytes="
                                    + file.length() + "-");
                        } else {
                            state.download.Downloaded = 0;
                            con.setRequestProperty("Range", "bytes=" + 0 + "-");
                        }

                    } else {
                        // A negative Downloaded means start over; the file is then opened for
                        // overwrite further down.
                        con.setRequestProperty("Range", "bytes=" + 0 + "-");
                    }

                    con.setDoInput(true);
                    con.setDoOutput(false);
                    // getContentLength sends the request and returns the length of this response,
                    // which for a ranged request covers only the remainder. A run starting at
                    // offset 0 takes it as the whole file size.
                    if (state.download.Downloaded == 0) //Retry Value
                    {
                        state.download.TotalBytes = con.getContentLength();
                    } else {
                        int ContentLength = con.getContentLength();
                        // When resuming, a length equal to the stored total means the server
                        // ignored Range and is sending the whole file. Appending that would
                        // duplicate data, so the download stops with the CNTR text. Example: a
                        // total of 5,000,000 with 2,000,000 on disk should answer 3,000,000.
                        if (ContentLength == state.download.TotalBytes) {
                            state.download.TStatus = getString(R.string.CNTR);
                            state.download.Status = Download.ERROR;
                            mgr.updateNotification(state);
                            removeDownloader(state.download.NotifyID);
                            return;
                        }
                        // A length of 1000 or less, including -1 for unknown, earns one re-run of
                        // this same Downloader on a new thread; the second time it fails.
                        if (ContentLength <= 1000) {
                            if (rescaned) {
                                state.download.TStatus = getString(R.string.Error);
                                state.download.Status = Download.ERROR;
                                mgr.updateNotification(state);
                                removeDownloader(state.download.NotifyID);
                                return;
                            } else {
                                rescaned = true;
                                state.download.TStatus = getString(R.string.Update);
                                new Thread(this).start();
                                return;
                            }
                        }
                    }

                    // Honours a stop or delete that arrived while the headers were being fetched.
                    if (server.Cancel) {
                        if (server.Delete) {
                            state.download.Status = Download.DELETED;
                        } else {
                            state.download.Status = Download.STOPPED;
                        }
                        state.download.TStatus = getString(R.string.Stopped);
                        mgr.updateNotification(state);
                        return;
                    }
                    // The total, whether just read or loaded from the database, must exceed 1000
                    // bytes, with the same single re-run allowance.
                    if (state.download.TotalBytes <= 1000) {
                        if (rescaned) {
                            state.download.TStatus = getString(R.string.Error);
                            state.download.Status = Download.ERROR;
                            mgr.updateNotification(state);
                            removeDownloader(state.download.NotifyID);
                            return;
                        } else {
                            rescaned = true;

                            new Thread(this).start();
                            return;
                        }
                    }


                    // Resuming appends to the existing file; otherwise the file is truncated.
                    if (state.download.Downloaded >= 0) //retry and Continue is True
                    {
                        OutputStream _output = new FileOutputStream(state.download.FileName, true);
                        output = _output;
                    } else {
                        OutputStream _output = new FileOutputStream(state.download.FileName);
                        output = _output;
                    }
                    File dataDir = new File(state.download.FileName);
                    // Free space is block size times available blocks, cast to long so the product
                    // cannot overflow int. It is compared with the whole file size, not only the
                    // part still to fetch, and the output file is already open by now.
                    StatFs stat = new StatFs(dataDir.getPath());
                    //noinspection deprecation
                    long avail = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();

                    if (avail <= state.download.TotalBytes) {
                        state.download.Status = Download.ERROR;
                        state.download.TStatus = getString(R.string.NoSpace);

                        mHandler.post(new ToastRunnable(mCtx.getString(R.string.NoSpace)));
                        mgr.updateNotification(state);
                        Log.d("download manager17","is coming");
                        release(output, input, con);
                        return;

                    }
                    if (server.Cancel) {
                        if (server.Delete) {
                            state.download.Status = Download.DELETED;
                        } else {
                            state.download.Status = Download.STOPPED;
                        }
                        state.download.TStatus = getString(R.string.Stopped);
                        mgr.updateNotification(state);
                        Log.d("download manager18","is coming");
                        release(output, input, con);

                        return;
                    }

                    // The connection is already open from getContentLength, so connect() adds
                    // nothing here.
                    con.connect();
                    input = con.getInputStream();
                    long LastUI = System.currentTimeMillis(); //For UI refresh
                    long LastSpeedRefresh = System.currentTimeMillis();
                    int BytesSinceLastRefresh = 0;
                    state.download.TStatus = getString(R.string.Downloading);
                    mgr.updateNotification(state);
                    started = true;

                    // The loop ends at end of data, or when a cancel changes Status.
                    while (state.download.Status == Download.DOWNLOADING) {
                        byte buffer[];
                        // Buffers are capped at MAX_BUFFER_SIZE and shrink to the bytes still
                        // expected, so reading stops at TotalBytes. Example: total 2500 with 2000
                        // downloaded gives a 500-byte buffer. At 2500 the buffer is empty, read
                        // returns 0 and the loop ends.
                        if (state.download.TotalBytes - state.download.Downloaded > MAX_BUFFER_SIZE) {
                            buffer = new byte[MAX_BUFFER_SIZE];
                        } else {
                            buffer = new byte[(int) (state.download.TotalBytes - state.download.Downloaded)];
                        }

                        bytesRead = input.read(buffer);


                        // -1 marks end of stream; 0 comes only from an empty buffer, that is, once
                        // all expected bytes are in.
                        if (bytesRead <= 0) {
                            break;
                        }


                        //Write Progress to file
                        output.write(buffer, 0, bytesRead);
                        state.download.Downloaded += bytesRead;
                        BytesSinceLastRefresh += bytesRead;

                        //Update Status
                        if (System.currentTimeMillis() - LastSpeedRefresh >= 1000) {
                            // Speed is recomputed at most once a second from the bytes counted
                            // since the last refresh and the elapsed milliseconds.
                            state.download.Speed = Utils1.CalculateSpeed(System.currentTimeMillis() - LastSpeedRefresh, BytesSinceLastRefresh);
                            LastSpeedRefresh = System.currentTimeMillis();
                            BytesSinceLastRefresh = 0;
                        }

                        //Update UI
                        if (System.currentTimeMillis() - LastUI >= 2000) {
                            LastUI = System.currentTimeMillis();
                            // The notification refreshes at most every two seconds, with an empty
                            // status text while bytes flow.
                            state.download.TStatus = "";
                            mgr.updateNotification(state);
                        }
                        if (!server.Cancel) {
                            // If the map no longer holds this instance for the id, this thread
                            // quits and removes its notification.
                            if (getDownloader(state.download.NotifyID) != this) {
                                mgr.RemoveNotification(state.download.NotifyID);
                                release(output, input, con);
                                return;
                            }

                        } else {
                            // A stop or delete ends the loop with STOPPED or DELETED, which skips
                            // the completion step below.
                            if (server.Delete) {
                                state.download.Status = Download.DELETED;
                            } else {
                                state.download.Status = Download.STOPPED;
                            }
                            state.download.TStatus = getString(R.string.Stopped);
                            mgr.updateNotification(state);
                            break;
                        }

                    }
                    // Status is still DOWNLOADING only when the loop ended on end of data, so only
                    // that path is marked COMPLETE and announced with a toast.
                    if (state.download.Status == Download.DOWNLOADING) {
                        state.download.TStatus = getString(R.string.Complate);
                        state.download.Status = Download.COMPLETE;

                        mHandler.post(new ToastRunnable(mCtx.getString(R.string.Saved, state.download.FileName)));
                        Log.d("Downloading url for sdcard", "" + state.download.FileName);
                        Log.d("download manager18","is coming");


                    }

                    File mediaFile = new File(state.download.FileName);
                    // Every path reaching this point, stopped ones included, hands the file to the
                    // media scanner; the callback does nothing.
                    MediaScannerConnection.scanFile(mCtx, new String[]{mediaFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

                    mgr.updateNotification(state);
                    output.flush();
                    output.close();
                    input.close();

                } else {
                    state.download.Status = Download.ERROR;
                    state.download.TStatus = getString(R.string.NoNet);
                    mgr.updateNotification(state);
                }
            } catch (Exception e) {
                // A failure closes the resources and counts one retry on the record. The first
                // failure before data started re-runs this Downloader on a new thread; any other
                // marks the download ERROR.
                release(output, input, con);
                state.download.Retry += 1;
                if (state.download.Retry == 1 && !started) {
                    new Thread(this).start();
                } else {
                    state.download.TStatus = getString(R.string.Error);
                    state.download.Status = Download.ERROR; //error
                    mgr.updateNotification(state);
                    e.printStackTrace();
                }
                return;
            }
            // Completion, a stop, or no network ends here. The final state goes to the
            // notification and the id is freed so a later StartThread can run it; errors in this
            // step are ignored.
            try {
                mgr.updateNotification(state);
                removeDownloader(state.download.NotifyID);
            } catch (Exception e) {
            }

        }

    }
}
