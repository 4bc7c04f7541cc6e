/*
 * Stand-in for Google Play games services (a game service that can't be had here): the screens are
 * intents of the stand-in's own, and submits are written to the log under "PlayGames".
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
	public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	public static final class Leaderboards {
		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent(ACTION_LEADERBOARDS);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String id) {
			return new Intent(ACTION_LEADERBOARDS).putExtra(EXTRA_LEADERBOARD_ID, id);
		}

		public static void submitScore(GoogleApiClient client, String id, long score) {
			Log.i("PlayGames", "submitScore " + id + " " + score);
		}
	}

	public static final class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent(ACTION_ACHIEVEMENTS);
		}

		public static void unlock(GoogleApiClient client, String id) {
			Log.i("PlayGames", "unlock " + id);
		}
	}
}
