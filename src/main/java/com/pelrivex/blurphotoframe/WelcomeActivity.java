/*
 * Welcome screen shown before the editor. onCreate makes the window fullscreen, starts two ad
 * SDKs, calls show to queue a sticky ad, and wires the image and three buttons. The blur button
 * prepares shared helpers and folders and then hands over to MainActivity. The more button and the
 * image open the developer store page, and the rate button opens this app's store listing.
 * Pressing back opens a rating dialog instead of leaving, and either dialog button closes the
 * activity.
 */
package com.pelrivex.blurphotoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonRectangle;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.pelrivex.extend.MaterialDialog;
import com.pelrivex.extend.Supporter;
import com.pelrivex.processing.BitmapLoader;

import java.io.File;

public class WelcomeActivity extends Activity {
	ButtonRectangle blur_bt, more_bt, rate_bt;
	private StartAppAd startAppAd = new StartAppAd(this);
	Activity mActivity;
	ImageView mImageView, mImageView2;
	MaterialDialog materialDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView at 480, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSlider(this);

		setContentView(R.layout.ac_wc);
		mImageView2 = (ImageView) findViewById(R.id.gif_imageView1);
		mImageView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

			}
		});

		// This must run before show at 496, which loads and listens for this SDK's ad unit.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.STICKEEZ,
				MobileCore.AD_UNITS.STICKEEZ);

		mActivity = this;
		show();

		// Built once here and reused by showback on every back press, so the null check there only
		// matters if back comes before this line runs.
		materialDialog = new MaterialDialog(mActivity);

		blur_bt = (ButtonRectangle) findViewById(R.id.blur_button);
		blur_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Order matters: Supporter and BitmapLoader are set up and the folders exist
				// before MainActivity starts using them.
				initial();
				callMainActivity();
			}
		});

		more_bt = (ButtonRectangle) findViewById(R.id.more_button);
		more_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

			}
		});

		rate_bt = (ButtonRectangle) findViewById(R.id.rate_button);
		rate_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
							.parse("market://details?id="
									+ getPackageName())));
				} catch (ActivityNotFoundException e) {
					// No store app on the device.
					Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	void show() {

		MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ,
				MobileCore.AD_UNIT_TRIGGER.DEFAULT);
		MobileCore
				.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_RIGHT);
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() {

			@Override
			public void onAdUnitEvent(MobileCore.AD_UNITS ad_unit,
					AdUnitEventListener.EVENT_TYPE event_type,
					MobileCore.AD_UNIT_TRIGGER... trigger) {
				// Only a ready event for the sticky unit is acted on; other units and event types
				// are ignored.
				if (ad_unit == MobileCore.AD_UNITS.STICKEEZ
						&& event_type == AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY) {
					// The stickee is shown only when the event carries the DEFAULT trigger used in
					// loadAdUnit, whose trigger array can hold several values.
					for (MobileCore.AD_UNIT_TRIGGER myTrigger : trigger) {
						if (myTrigger == MobileCore.AD_UNIT_TRIGGER.DEFAULT) {
							MobileCore.showStickee(mActivity,
									MobileCore.AD_UNIT_TRIGGER.DEFAULT);
						}
					}
				}
			}
		});

	}

	// initial data
	private void initial() {
		// initial assets
		Supporter.initial(this);
		BitmapLoader.initial(this);

		// initial directories
		directoryInitial();
	}

	// initial dirs
	private void directoryInitial() {
		// mkdir makes only the last path element. If the saves folder sits under the root folder,
		// the root has to be created first.
		createDir(Supporter.PATH_DIR_ROOT);
		createDir(Supporter.PATH_DIR_SAVES);
	}

	private void createDir(String directoryPath) {
		File f = new File(directoryPath);
		// Existing folders are left as they are, so running this again on each blur click does no
		// harm.
		if (!f.exists()) {
			f.mkdir();
		}
	}

	// callMainActivity
	private void callMainActivity() {
		startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
		// finish removes this screen from the back stack, so back from MainActivity does not
		// return here.
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; only the dialog's buttons call finish.
		showback(null);
	}

	@SuppressWarnings("deprecation")
	public void showback(View view) {
		if (materialDialog != null)
			materialDialog
					.setTitle("Message Dialog !")
					.setMessage(
							"Hi! Take a 5 star app reviews and comments your opinion on applications")
					.setPositiveButton("OK", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Uri uri = Uri.parse("market://details?id="
									+ getPackageName());
							Intent myAppLinkToMarket = new Intent(
									Intent.ACTION_VIEW, uri);
							try {
								startActivity(myAppLinkToMarket);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
							}
							// The screen closes right after the store listing opens, or after the toast without a store.
							finish();
						}
					}).setNegativeButton("CANCLE", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							materialDialog.dismiss();
							finish();
						}
					}).setCanceledOnTouchOutside(false)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					}).show();

	}

}
