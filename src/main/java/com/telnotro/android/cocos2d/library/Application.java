package com.telnotro.android.cocos2d.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.veldanix.promotion.Promotion;
import com.telnotro.android.cocos2d.library.batch.Batch;
import com.telnotro.android.cocos2d.library.modal.Modal;
import com.telnotro.android.cocos2d.library.purchase.Product;
import com.telnotro.android.cocos2d.library.purchase.Purchase;
import com.telnotro.android.cocos2d.library.services.Services;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Main platform class, which extends the Cocos2Dx Activity class and initializes the
 * manager classes (singletons) the application needs.
 * 
 */
public class Application extends Cocos2dxActivity {
	/**
	 * The single instance (singleton) of the class.
	 */
	public static Application mInstance = null;

	/**
	 * Reference to the root (main) application view, which contains the Cocos2Dx OpenGL view.
	 */
	public static RelativeLayout mContentView;

	/**
	 * Reference to the OpenGL surface view to which Cocos2Dx renderer sends all data for
	 * drawing OpenGL precisely.
	 */
	public static Cocos2dxGLSurfaceView mSurfaceView;

	
	/**
	 * List of the application products.
	 */
	public ArrayList<Product> products = new ArrayList<Product>();
	
	/**
	 * Set to null once a loaded promotion has been handled. Until then it holds the single
	 * promotion instance.
	 */
	public static Promotion mVeldanixPromotion;
	/**
	 * Default constructor, which initialize singleton instance.
	 */
	public Application() {
		// The singleton is whichever instance was constructed last, so sharedInstance() returns
		// null before any construction.
		mInstance = this;
	}

	
	
	/**
	 * Initialize and build the main application and OpenGL (Cocos2Dx) view.
	 */
	@Override
	public void init() {
		// Remember OpenGL surface view to use it later.
		mGLSurfaceView = onCreateView();

		// Create root application view.
		mContentView = new RelativeLayout(this);

		// Set custom OpenGL surface view.
		Application.mSurfaceView = mGLSurfaceView;
		// Apply custom Cocos2dx renderer.
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		// Add OpenGL surface to the main content view.
		mContentView.addView(mGLSurfaceView);
		// Show main content view on display.
		setContentView(mContentView);
		
		// The root view starts hidden, so something else must make it visible before the game
		// shows on screen.
		mContentView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Create custom view which will render OpenGL.
	 * 
	 * @return View which will render OpenGL precisely
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Request an RGB565 config with 16-bit depth and 8-bit stencil buffers.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	 @Override
	  public void onConfigurationChanged(final Configuration newConfig) {
	      super.onConfigurationChanged(newConfig);
	      
	      Application.this.runOnGLThread(new Runnable() {

	          @Override
	          public void run() {
	              // The orientation integer is spliced into a script string that nativeCall
	              // executes, so nothing happens unless a subclass implements nativeCall.
	              Application.sharedInstance().nativeCall("Orientation.onOrientationChange("+newConfig.orientation+");");
	          }
	      });
	  }
	

	/**
	 * This method is called when closing some activity which returns some
	 * information, for example from Google services or from a purchase.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// The services, achievements and leaderboard screens only close the modal. A resolved
		// connection error reconnects the services helper, and 1001 forwards the purchase result.
		case Services.REQUEST_SERVICES:
			Modal.hide();
			break;

		case Services.REQUEST_ACHIEVEMENTS:
			Modal.hide();
			break;

		case Services.REQUEST_LEADERBOARD:
			Modal.hide();
			break;

		case Services.REQUEST_SERVICES_RESOLVE_ERROR:
			Services.helper.connect();
			break;

		case 1001:
			Purchase.onComplete(resultCode, data);
			break;

		default:
			break;
		}
	}

	/**
	 * Method will be called on creating the game activity.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Batch and Services get the same lifecycle callbacks throughout this class, and each one
		// runs after the matching super call.
		Batch.sharedInstance().onCreate();
		Services.sharedInstance().onCreate();
		Purchase.onCreate();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// System UI visibility flags need API 11 or later. Any failure here is ignored, and the
		// app simply runs with the normal system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				this.getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LOW_PROFILE);

				View decorView = this.getWindow().getDecorView();
				decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

					@Override
					public void onSystemUiVisibilityChange(int visibility) {

						// Re-apply the low profile flag one second after the system UI changes.
						final Timer timer = new Timer();
						timer.schedule(new TimerTask() {

							@Override
							public void run() {
								// This is the timer's only task, so its thread ends with it.
								timer.cancel();
								Application.this.runOnUiThread(
									new Runnable(){

								@Override
								public void run() {
									getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
								}});
							}
						}, 1000);

					}
				});
			} catch (Exception e) {

			}

		}

		// Only the listener is set up here. Nothing in this method calls loadCampaign, so the
		// promotion loads only if other code starts it.
		mVeldanixPromotion = new Promotion(Application.this);
		mVeldanixPromotion.setListener(new Promotion.Listener() {

			@Override
			public void onPromotionLoaded(final Promotion promotion) {
				// The Promotion callback may arrive off the UI thread, and starting the promotion
				// activity has to happen on it.
				Application.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (promotion.hasPromotion()) {
							promotion.show();
						}
						mVeldanixPromotion = null;
					}
				});
			}

			@Override
			public void onPromotionFailedToLoad(Promotion promotion,
					int errorCode) {
			}
		});
	}

	/**
	 * Method will be called on destroying the game activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		Batch.sharedInstance().onDestroy();
		Services.sharedInstance().onDestroy();
	}

	/**
	 * Method will be called on starting the game activity (after onCreate method).
	 */
	@Override
	protected void onStart() {
		super.onStart();

		Batch.sharedInstance().onStart();
		Services.sharedInstance().onStart();
	}

	/**
	 * Method will be called on stopping the game activity.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		Batch.sharedInstance().onStop();
		Services.sharedInstance().onStop();
	}

	/**
	 * Method will be called on pausing the game activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		Batch.sharedInstance().onPause();
		Services.sharedInstance().onPause();
	}

	/**
	 * Method will be called on resuming the game activity (after onPause method). It is called when game comes to foreground mode.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		Batch.sharedInstance().onResume();
		Services.sharedInstance().onResume();
	}

	/**
	 * Method will be called on closing the game activity when pressed back button.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Method will be triggered when new intent (work) send to the whole application.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// Batch receives the intent before the superclass handles it.
		com.batch.android.Batch.onNewIntent(this, intent);
		super.onNewIntent(intent);
	}

	/**
	 * Make small native call and execute some instruction inside the C/C++ core.
	 * Empty here; subclasses provide the implementation.
	 * 
	 * @param instructions String with necessary instructions
	 */
	public void nativeCall(String instructions) {
	}

	/**
	 * Get current device density value.
	 * 
	 * @return float value of the display density.
	 */
	public static float getDeviceDensity() {
		return sharedInstance().getResources().getDisplayMetrics().density;
	}

	/**
	 * Returns the shared instance of this class.
	 * 
	 * @return Application instance.
	 */
	public static Application sharedInstance() {
		return mInstance;
	}

	/**
	 * Returns current application version (that were set for this project in android manifest files).
	 * 
	 * @return the current application version.
	 */
	public int getAppVersion() {
		try {
			return getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up our own package should always succeed, so this is turned into an
			// unchecked error.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Check if the device has Google Play Services installed.
	 * 
	 * @return true if Google Play Services is installed.
	 */
	public boolean checkPlayServices() {
		// Only SUCCESS counts. Outdated, disabled or missing services all return false.
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(sharedInstance()) == ConnectionResult.SUCCESS;
	}

	/**
	 * Returns URL for the messaging backend.
	 * 
	 * @return URL for the messaging backend.
	 */
	public String getMessagingBackendURL() {
		return "http://www.messaging-backend.example";
	}

	/**
	 * This method should return string with the google services project id.
	 * 
	 * Override this method is mandatory.
	 * 
	 * @return Your app id in google services
	 * @throws Exception when method has not been overrided yet
	 */
	public String getGoogleServicesID() throws Exception {
		throw new Exception("getGoogleServicesID method must be overrided by the origin class.");
	}

	/**
	 * This method should return ID to the icon of the google services logo.
	 * 
	 * Override this method is mandatory.
	 * 
	 * @return id of the google services icon
	 * @throws Exception when method has not been overrided yet
	 */
	public int getGoogleServicesIconID() throws Exception {
		throw new Exception("getGoogleServicesIconID method must be overrided by the origin class.");
	}

	/**
	 * Return the required array list of the products.
	 * 
	 * Override this method is mandatory.
	 * 
	 * @return array list of the products
	 * @throws Exception when method has not been overrided yet
	 */
	public ArrayList<Product> getProducts() throws Exception {
		throw new Exception("getProducts method must be overrided by the origin class.");
	}
}
