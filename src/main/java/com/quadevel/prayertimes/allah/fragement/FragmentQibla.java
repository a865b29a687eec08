/*
 * Shows the bearing and distance from the user's stored location to a fixed pair of target
 * coordinates, and turns a compass dial and needle as the device turns. onCreateView inflates the
 * layout and either loads a banner ad or hides it. onActivityCreated then reads the stored theme,
 * compass skin, city and coordinates, computes the bearing once into angleFormated, and fills the
 * text views. onResume registers for orientation readings and onStop unregisters them. In between,
 * onSensorChanged subtracts each heading from angleFormated to turn the needle, and animates the
 * dial toward the negative heading.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.DecimalFormat;

	public class FragmentQibla extends Fragment implements SensorEventListener {

		TextView CityCountryName;
		TextView Direction_Qibla;
		TextView Qibla_Distance;
		TextView Country_Name;

	    RelativeLayout layoutcompass;
		private ImageView image;
		private ImageView imageArrow;
		/**
		 * Read once in onActivityCreated. It picks the background drawable and, for a few theme
		 * numbers, black text. onResume reuses this value without reading the preference again.
		 */
		long themepos;


		/**
		 * Whole-degree bearing to the target. It is set in onActivityCreated, which runs before
		 * onResume registers the sensor listener, so onSensorChanged always subtracts headings
		 * from the computed value rather than from 0.
		 */
		int angleFormated;

		// record the compass picture angle turned
		private float currentDegree = 0f;
		/**
		 * Obtained in onActivityCreated; onResume and onStop both depend on it being set there.
		 */
		private SensorManager mSensorManager;



		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_compass, container,
					false);
			// A true "Ad_Remove_Count" hides the whole banner row; otherwise a banner is loaded
			// into the inner adContainerView.
			boolean mIsKeywordVisible = MySharedPreferences.Companion.getInstance(getActivity()).getBoolean("Ad_Remove_Count");

			LinearLayout llBannerAd = ((LinearLayout) rootView.findViewById(R.id.llBannerAd));
			LinearLayout adContainerView = ((LinearLayout) rootView.findViewById(R.id.adContainerView));

			if (!mIsKeywordVisible) {
				AppAdmob.Companion.loadBannerAds((AppCompatActivity) getActivity(), adContainerView);
			} else {
				llBannerAd.setVisibility(View.GONE);
			}
			return rootView;
		}

        
	    @Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	          super.onActivityCreated(savedInstanceState);
			FBAnalytics.onFirebaseEventLog(getActivity(),"qibla_compass_page_visit");
			Typeface lightfont=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

			// our compass image


			image = (ImageView) getView().findViewById(R.id.main_image_compass);
			imageArrow = (ImageView) getView().findViewById(R.id.main_image_arrow);

			themepos = Utils.getInstance(getActivity()).loadLong("user_theme");

			layoutcompass = (RelativeLayout) getView().findViewById(R.id.layoutcompass);
			LogUtils.i("position_prefrence"+themepos);
			// Theme 0 uses the built-in background. Any other number is resolved by drawable name
			// at runtime, so 3 looks up "theme3" in this package.
			if (themepos==0){
				layoutcompass.setBackgroundResource(R.drawable.bg_main);
			}else {
				String theme="theme"+themepos;
				int packagename= getResources().getIdentifier(getActivity().getPackageName()+":drawable/" + theme, null, null);
				layoutcompass.setBackgroundResource(packagename);
			}
			long compass_pos = Utils.getInstance(getActivity()).loadLong("user_compass");
			LogUtils.i("position_prefrence"+compass_pos);
			// Dial and needle are chosen by the same number so they match. For example, skin 2
			// loads "compass2" and "needle2".
			if (compass_pos==0){
				image.setBackgroundResource(R.drawable.compass);
				imageArrow.setBackgroundResource(R.drawable.needle);
			}else{
				String compass="compass"+compass_pos;
				String needle="needle"+compass_pos;

				LogUtils.i(compass+" position_prefrence "+compass_pos+" "+needle);
				int packagename= getResources().getIdentifier(getActivity().getPackageName()+":drawable/" + compass, null, null);
				int packagename1= getResources().getIdentifier(getActivity().getPackageName()+":drawable/" + needle, null, null);
				image.setBackgroundResource(packagename);
				imageArrow.setBackgroundResource(packagename1);
			}
			CityCountryName=(TextView) getView().findViewById(R.id.CityCountryName);
			CityCountryName.setTypeface(lightfont);
			Direction_Qibla=(TextView) getView().findViewById(R.id.Direction_Qibla);
            Qibla_Distance =(TextView) getView().findViewById(R.id.Qibla_Distance); 
			Direction_Qibla.setTypeface(lightfont);
			Qibla_Distance.setTypeface(lightfont);
	        String cityName= Utils.getInstance(getActivity()).loadString("user_city");
	        String countryName=Utils.getInstance(getActivity()).loadString("user_country");
			CityCountryName.setText(cityName+ ", " + countryName);
			
			
		// Coordinates are stored as strings and parsed here; this assumes the city was already
		// saved with valid numbers.
		double myLat= Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lat"));
        double myLong= Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lng"));
       
		
		
		Utils compss= Utils.getInstance(getActivity());
		// bearing from the user's location to the Kaaba in Mecca
		int Degree = (int) Utils.bearing(myLat,myLong,21.42251, 39.826168);
		DecimalFormat Dformat = new DecimalFormat("#");

		// The (int) cast above drops the fraction toward zero, so a bearing of 292.7 is stored and
		// shown as 292.
		angleFormated = Degree;
		Direction_Qibla.setText(getActivity().getString(R.string.degree,  String.valueOf(angleFormated)));
		// distFrom returns kilometres as a float, which is concatenated as-is into the label.
		Qibla_Distance.setText(getActivity().getString(R.string.distance) + " " +distFrom(myLat,myLong,21.42251, 39.826168) +" KM ");
		
		 // initialize your android device sensor capabilities
	        
			mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
			// The warning appears only when there is no magnetic-field sensor. In tab mode it is
			// further limited to when the pager's current item is 2, so it is not raised while
			// another tab is showing.
			if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
				LogUtils.i("FragmentQibla onActivityCreated is_tab_page "+Utils.getInstance(getActivity()).loadBoolean("is_tab_page"));
				if (Utils.getInstance(getActivity()).loadBoolean("is_tab_page")){
					if(TabFragment.viewPager.getCurrentItem() ==2){
						Popup();
					}
				}else if (!Utils.getInstance(getActivity()).loadBoolean("is_tab_page")) {
					Popup();
				}

			}

			// These theme numbers get black text; every other theme keeps the colours from the
			// layout.
			if (themepos==4 || themepos==5 || themepos==6 || themepos==11 || themepos==12){
				CityCountryName.setTextColor(Color.BLACK);
				Direction_Qibla.setTextColor(Color.BLACK);
				Qibla_Distance.setTextColor(Color.BLACK);

			}



	        
	    }

		/**
		 * Informational dialog whose only button closes it; the screen still shows the computed
		 * bearing and distance.
		 */
		public void Popup() {
			new AlertDialog.Builder(getActivity())
					.setTitle(getString(R.string.app_name))
					.setMessage(getString(R.string.lbl_no_mgnter))
					.setPositiveButton(getString(R.string.lbl_ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
		}

		@Override
		public void onResume() {
			super.onResume();


			// Orientation readings arrive at game rate. Because this registration is repeated on
			// every resume, the unregister in onStop is what keeps listeners from piling up.
			mSensorManager.registerListener(this,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
					SensorManager.SENSOR_DELAY_GAME);


			// Background and compass skin are reapplied here, and "user_compass" is read fresh. A
			// skin chosen in the themes screen therefore shows as soon as this screen resumes.
			if (themepos==0){
				layoutcompass.setBackgroundResource(R.drawable.bg_main);
			}else {
				String theme="theme"+themepos;
				int packagename= getResources().getIdentifier(getActivity().getPackageName()+":drawable/" + theme, null, null);
				layoutcompass.setBackgroundResource(packagename);
			}
			long compass_pos = Utils.getInstance(getActivity()).loadLong("user_compass");

			LogUtils.i("position_prefrence"+compass_pos);
			if (compass_pos==0){
				image.setBackgroundResource(R.drawable.compass);
				imageArrow.setBackgroundResource(R.drawable.needle);
			}else{
				String compass="compass"+compass_pos;
				String needle="needle"+compass_pos;

				LogUtils.i(compass+" position_prefrence "+compass_pos+" "+needle);
				int packagename= getResources().getIdentifier(getActivity().getPackageName()+":drawable/" + compass, null, null);
				int packagename1= getResources().getIdentifier(getActivity().getPackageName()+":drawable/" + needle, null, null);
				image.setBackgroundResource(packagename);
				imageArrow.setBackgroundResource(packagename1);
			}

		}


		@Override
		public void onDestroy() {
			super.onDestroy();
		}

		@Override
		public void onPause() {
			super.onPause();

		}

		@Override
		public void onStop() {
			// to stop the listener and save battery
			mSensorManager.unregisterListener(this);
			super.onStop();
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// get the angle around the z-axis rotated
			float degree = Math.round(event.values[0]);


			// Target bearing minus current heading gives the needle's angle on screen. For
			// example, a bearing of 290 and a heading of 30 turn the needle to 260. A bearing of
			// 10 with a heading of 30 gives -20, which setRotation handles as the same angle.
			float qibladegree=(float)angleFormated- degree;

			imageArrow.setRotation(qibladegree);


			// The degree label is left unchanged while the home drawer is open over the category
			// list.
			if (!ActivityHome.Drawer.isDrawerOpen(ActivityHome.category_list)) {
				try {
					// Same difference as the needle rotation, truncated to whole degrees for the
					// label, e.g. 260.
					int ninetyd = (int) ((float) angleFormated - degree);
					Direction_Qibla.setText(getString(R.string.degree, String.valueOf(ninetyd)));
				} catch (Exception e) {
				}
			}

			// rotate the compass picture
	        RotateAnimation ra = new RotateAnimation(
	                currentDegree, 
	                -degree,
	                Animation.RELATIVE_TO_SELF, 0.5f, 
	                Animation.RELATIVE_TO_SELF,
	                0.5f);
	        // The rotation runs about the view centre over 210 ms, and fillAfter keeps the dial at
	        // its end angle instead of snapping back.
	        ra.setDuration(210);
	 
	        ra.setFillAfter(true);
	 
	        image.startAnimation(ra);
	        // Remembering the end angle makes the next animation start where this one stopped. For
	        // example, a heading of 30 followed by 40 animates from -30 to -40.
	        currentDegree = -degree;
  
		
		}

	    /**
	     * Haversine great-circle distance using a mean Earth radius in metres, divided by 1000 to
	     * give kilometres.
	     */
	    public static float distFrom(double lat1, double lng1, double lat2, double lng2) {
	         
	
	        double earthRadius=6371000; 
	        double dLat=Math.toRadians(lat2-lat1);
	        double dLng=Math.toRadians(lng2-lng1);
	        double sindLat = Math.sin(dLat / 2);
	        double sindLng = Math.sin(dLng / 2);
	        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
	                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
	        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a)); 
	        // Tracing one degree of latitude at the same longitude: dLat is about 0.017453, a is
	        // about 7.615e-5, c is about 0.017453, giving about 111.19 km. Two identical points
	        // give 0.
	        float dist=(float) (earthRadius * c)/1000;
	        
	        return dist;
	    }
	    
		/**
		 * Accuracy changes are ignored; only heading values are used.
		 */
		@Override
		public void onAccuracyChanged(Sensor arg0, int arg1) {

		}

	}
