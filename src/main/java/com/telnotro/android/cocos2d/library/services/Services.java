/*
 * Exposes static entry points for Google Play Games leaderboards and achievements, and forwards
 * lifecycle calls and connection work to one shared ServicesHelper. Every static method reads
 * Services.helper, so a Services instance must be constructed first, and each construction
 * replaces the helper with a new, unconnected one. Calls that need the game client check
 * helper.status; display calls fall back to starting a connection, while score and unlock calls
 * are dropped when not connected.
 */
package com.telnotro.android.cocos2d.library.services;

import com.google.android.gms.games.Games;
import com.telnotro.android.cocos2d.library.Application;

public class Services {
	/**
	 * Request codes passed to startActivityForResult, so results returned to the activity can be
	 * told apart.
	 */
	public static final int REQUEST_SERVICES = 9001;
	public static final int REQUEST_SERVICES_RESOLVE_ERROR = 9002;
	public static final int REQUEST_ACHIEVEMENTS = 9003;
	public static final int REQUEST_LEADERBOARD = 9004;
	
	/**
	 * Shared by all static methods; assigned only by the constructor.
	 */
	public static ServicesHelper helper;
	
	public Services() {
		Services.helper = new ServicesHelper();
	}
	
	/**
	 * Must run before any connect, since the helper builds its client here.
	 */
	public void onCreate() {
		Services.helper.onCreate();
	}

	public void onDestroy() {
	    Services.helper.onDestroy();
	}

	public void onStart() {
		Services.helper.onStart();
	}

	public void onStop() {
		Services.helper.onStop();
	}

	public void onPause() {
		Services.helper.onPause();
	}
	
	public void onResume() {
		Services.helper.onResume();
	}
	
	private static Services instance = null;
	
	public static void showLeaderboards() {
		// When not connected the request is not queued: nothing is shown, and the caller must call
		// again once status turns true.
		if(Services.helper.status) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				Application.sharedInstance().startActivityForResult(
		                Games.Leaderboards.getAllLeaderboardsIntent(Services.helper.client), Services.REQUEST_LEADERBOARD);
			}});
        }
		else {
			Services.connect();
		}
	}
	
	public static void showLeaderboard(final String id) {
		if(Services.helper.status) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				Application.sharedInstance().startActivityForResult(
		                Games.Leaderboards.getLeaderboardIntent(Services.helper.client, id), Services.REQUEST_LEADERBOARD);
			}});
        }
		else {
			Services.connect();
		}
	}
	
	public static void showAchievements() {
		if(Services.helper.status) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				Application.sharedInstance().startActivityForResult(
		                Games.Achievements.getAchievementsIntent(Services.helper.client), Services.REQUEST_ACHIEVEMENTS);
			}});
        }
		else {
			Services.connect();
		}
	}
	
	public static void updateLeaderboard(final String id, final int score) {
		if(Services.helper.status) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				// Fire-and-forget submission; the result of submitScore is not checked.
				Games.Leaderboards.submitScore(Services.helper.client, id, score);
			}});
        }
	}
	
	public static void updateAchievement(final String id) {
		if(Services.helper.status) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				Games.Achievements.unlock(Services.helper.client, id);
			}});
        }
	}
	
	public static void clearLeaderboards() {
		if(Services.helper.status) {
			
		}
	}
	
	public static void clearAchievements() {
		if(Services.helper.status) {
			
		}
	}
	
	public static void connect() {
		// Skipped while already connected or once a resolution flow has started.
		if(!Services.helper.status && !Services.helper.resolve) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				Services.helper.connect();
			}});
		}
	}
	
	public static void disconnect() {
		if(Services.helper.status) {
			Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
				Services.helper.disconnect();
			}});
		}
	}
	
	public static boolean status() {
		return helper.status;
	}
	
	/**
	 * Creates the instance lazily on first call; because the constructor resets helper, any other
	 * new Services() discards this instance's helper.
	 */
	public static Services sharedInstance() {
		if(instance == null) {
			instance = new Services();
		}
		
		return instance;
	}
}
