/*
 * Lists Quran translations and opens the chosen one in QuranActivity. Names from one string array
 * fill the inner adapter, whose rows report a tap through DataTransferInterface.setvalue.
 * start_act then uses that position to take both the name and the title from the same array.
 * onResume reloads the font-size preference into efont and refreshes the list so rows take the new
 * text style. onCreate also requests storage permission so the audio folder can be created once it
 * is granted.
 */
package com.quadevel.prayertimes.allah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.permissions.PermissionManager;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.AppConstants;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.quran.DataTransferInterface;
import com.quadevel.prayertimes.quran.QuranActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class MainTranslationActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,DataTransferInterface, PermissionManager.OnPermissionManagerListener {
    ListView translation_list;
    /**
     * The only source for both the list labels and the values sent to QuranActivity, so each entry
     * serves as identifier and title at once.
     */
    String[] transaction_names;
    Listviewadapter adapter;
    SharedPreferences pref;
    /**
     * Last tapped position; onRequestPermissionsResult reuses it to open the same entry again.
     */
    int click_pos=0;
    /**
     * Raw preference strings read in onResume; these defaults apply only until the first onResume
     * runs.
     */
    protected String ar_font="1",en_font="1",pref_time="0",notify="0";
    protected Typeface tf;
    protected Typeface tf_arabic;
    /**
     * efont starts at 1, so rows use the medium style unless the englishfont preference says
     * otherwise.
     */
    protected int afont=1,efont=1;
    /**
     * Indexed by efont, so only indexes 0 to 2 are valid: small, medium and large text styles.
     */
    protected int[]  style = {R.style.FontStyle_Small,R.style.FontStyle_Medium,R.style.FontStyle_Large};
    protected int[]  styleheader = {R.style.FontStyle_title_small,R.style.FontStyle_title_medium,R.style.FontStyle_title_large};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_translation);
        FBAnalytics.onFirebaseEventLog(this,"quran_translation_page_visit");
        // tf is the typeface every list row is drawn with in getView.
        tf=Typeface.createFromAsset(getAssets(), "fonts/XBZar.ttf");
        tf_arabic=Typeface.createFromAsset(getAssets(), "fonts/Aceh-Darusalam.ttf");
        AppConstants.permissionManager = PermissionManager.from(this);
        // onPermissionGranted acts only when it receives request code 3, the one requested here,
        // so the two values must stay in step.
        AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_ONLY_PERMISSION, 3, AppConstants.permissionManager, this, this);
         Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.lbl_translation));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        transaction_names = getResources().getStringArray(R.array.array_transaction_names);

        translation_list=(ListView)findViewById(R.id.translation_list);
        ArrayList<String> array = new ArrayList<>();
         // The adapter gets the names as a list, so a row position matches the same index in
         // transaction_names.
         array.addAll(Arrays.asList(transaction_names));
        adapter = new Listviewadapter(this, array, this);
        translation_list.setAdapter(adapter);
        // Item clicks on the list only log; opening an entry goes through the row text view's own
        // click listener set in getView.
        translation_list.setOnItemClickListener(this);

        // A stored true hides the whole banner wrapper; otherwise a banner is loaded into the
        // inner container and the wrapper stays visible.
        boolean isRemoveAd = MySharedPreferences.Companion.getInstance(this).
                getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd =(LinearLayout)findViewById(R.id.llBannerAd);
        LinearLayout adContainer = findViewById(R.id.adContainerView);
        if (!isRemoveAd ) {
            AppAdmob.Companion.loadBannerAds(this, adContainer);
        }else{
            llBannerAd.setVisibility(View.GONE);
        }

 }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Preferences are read on each resume rather than once in onCreate, so a change made in
        // ActivitySettings shows up when the user returns.
        pref = PreferenceManager.getDefaultSharedPreferences(this);;
        ar_font=pref.getString("arabicfont","1");
        en_font=pref.getString("englishfont","1");
        notify=pref.getString("notification","0");

        // Maps "0", "1" and "2" to style indexes; any other stored string leaves efont unchanged,
        // so it always stays in 0..2. Example: "0" gives efont 0, and rows use FontStyle_Small.
        if(en_font.equals("0"))
        {
            efont=0;
        }
        else if(en_font.equals("1"))
        {
            efont=1;
        }
        else if(en_font.equals("2"))
        {
            efont=2;
        }


        // afont follows the same mapping from the arabicfont preference; the list rows here read
        // only efont.
        if(ar_font.equals("0"))
        {
            afont=0;
        }
        else if(ar_font.equals("1"))
        {
            afont=1;
        }
        else if(ar_font.equals("2"))
        {
            afont=2;
        }

        pref_time=pref.getString("timeformat","0");
        LogUtils.i("notification "+pref_time);

        // Makes the list rebuild its rows so getView reapplies the style for the newly read efont;
        // the null check guards against the adapter not being set.
        if(adapter!=null)adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Shows one label per row and reports taps back by position through the DataTransferInterface
     * it is given, which here is the activity itself.
     */
    public class Listviewadapter extends BaseAdapter {
        ArrayList<String> data=new ArrayList<String>();
        public Activity activity;
        LayoutInflater inflater=null;
        DataTransferInterface datatransfer;


        public Listviewadapter(Activity activity, ArrayList<String> data, DataTransferInterface datatransfer) {
            this.activity=activity;
            this.data=data;
            this.datatransfer = datatransfer;
            inflater = LayoutInflater.from(this.activity);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the label; the text has to be read from the
            // data list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * A new row is inflated on every call instead of reusing convertView, so each row always
         * gets the current efont style and tf typeface. Example: position 3 shows data.get(3), and
         * tapping its text calls setvalue(3).
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = vi.inflate(R.layout.my_list_item, null);
            final TextView textview= (TextView) rowView.findViewById(R.id.my_textview);
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     datatransfer.setvalue(position);
                }
            });
            Log.d("","Touched row "+ en_font);
            textview.setText(data.get(position));
            // style[efont] depends on efont being 0, 1 or 2, which onResume keeps.
            textview.setTextAppearance(activity,style[efont]);
            textview.setTypeface(tf);
            return rowView;
        }




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow just closes the screen; both branches still fall through to the superclass
        // handler.
        if(id==android.R.id.home)
        {
            finish();
        }
        else if (id == R.id.action_settings) {
            startActivity(new Intent(this,ActivitySettings.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only writes the parent, view, position and id to the log; it opens nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("values in listview",""+parent+view+position+id);
    }

    /**
     * Records the position first so that a later permission result can reopen the same entry
     * through click_pos.
     */
    @Override
    public void setvalue(int position) {

        click_pos=position;
        Log.d("data",transaction_names[position]);
        start_act(position);

    }

    /**
     * Opens QuranActivity with type "T", and uses the same transaction_names entry as both name
     * and title; pos is always -1 from here. Example: tapping row 1 sends transaction_names[1]
     * twice.
     */
    public void start_act(int position)
    {
        Intent intent=new Intent(this,QuranActivity.class);
        intent.putExtra("name",transaction_names[position]);
        intent.putExtra("type","T");
        intent.putExtra("pos",-1);
        intent.putExtra("title",transaction_names[position]);
        startActivity(intent);
        // Finishing removes this list from the back stack, so Back from QuranActivity does not
        // return here.
        finish();

    }

    /**
     * Reopens the last tapped entry only when the request code equals Utils.RC_LOCATION and at
     * least two results arrive with the first two both granted; a single result or any denial does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Utils.RC_LOCATION) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                start_act(click_pos);
            }
        }
    }

    /**
     * Creates the audio folder only for request code 3, the one requested in onCreate; other codes,
     * and the rejection and error callbacks below, do nothing.
     */
    @Override
    public void onPermissionGranted(int option, int requestCode) {
        if (requestCode == 3) {
            AppConstants.Companion.createFolderAudio(this);
        }
    }

    @Override
    public void onPermissionReject(int option, int requestCode) {

    }

    @Override
    public void onPermissionError() {

    }
}
