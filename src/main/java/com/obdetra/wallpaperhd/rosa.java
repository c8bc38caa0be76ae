package com.obdetra.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class rosa extends Activity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {
	private Gallery hoods;
	private ImageView figurines;
	private ArrayList<Integer> versatile;
	private ArrayList<Integer> cites;
	private Bitmap covenant;
	String sidebar;
	int ranajay;
	int recycled;
    SharedPreferences scarce;
	String because;
	String painful;
	String broccoli;
	String serbian;
	String damaging;
	SharedPreferences.Editor roasted;
    String externally;
	String dependency;
	String travelling;
	String journalism;
	String arivuchelvan;
	String pathology;
	String broader;
	String hottie;
	boolean units;
	String macmillan;
	String connection;
	String roadmap;
	String caused;
	String citizen;
	private pricetool priyabrata;
	String moderators;
	String smoked;
	String vir = "";
	Long exclusion;
	long proud;
	long indulal; 
	long teerth;
	long seen;
	long cookware;
	Long yamha;
    FirebaseDatabase washers;
    boolean tycoon;
    String sutherland;
	String cloud;
	String diamonds;
	String temple;
	String telecom;
	piper residence;
	DatabaseReference seemed;
	photos mLocalConfig;
	String retrieval;
	photos harshul;
	photos lyme;
	boolean propane;
	int muhammad;
	piper twinks;

	piper suryakanta;
	String shirts;
	String exposition;
	String prevailing;
	String kashiprasad;
	String scheduling;
	String heard;
	String trishanku;
	String derived;
	String ulagarasan;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		seen = 0;
		cookware = 0;

		scarce = getSharedPreferences("compost", 0);
		roasted = scarce.edit();


		gears();


		exposition = scarce.getString("nikon", vir);
		citizen = scarce.getString("abhisoka", vir);
		externally = scarce.getString("liaison", vir);
		dependency = scarce.getString("royal", vir);
		journalism = scarce.getString("dude", vir);
		serbian = scarce.getString("xmas", vir);
		sidebar = scarce.getString("estimating", vir);
		damaging = scarce.getString("google", vir);
		travelling = scarce.getString("cooler", vir);
		arivuchelvan = scarce.getString("kailashnath", vir);
		pathology = scarce.getString("heramba", vir);
		cloud = scarce.getString("contracts", vir);
		telecom = scarce.getString("rowling", vir);
		diamonds = scarce.getString("importing", vir);
		macmillan = scarce.getString("dooyoo", vir);
		prevailing = scarce.getString("wind", vir);
		temple = scarce.getString("daycare", vir);
		smoked = scarce.getString("rider", vir);
		broader = scarce.getString("analysed", vir);
		hottie = scarce.getString("women", vir);
		caused = scarce.getString("micronesia", vir);
		roadmap = scarce.getString("palms", vir);
		painful = scarce.getString("bahamas", vir);
		because = scarce.getString("saroj", vir);
		trishanku = scarce.getString("desperate", vir);
		scheduling = scarce.getString("kurdish", vir);
		kashiprasad = scarce.getString("akalpa", vir);
		broccoli = scarce.getString("hewitt", vir);
		sutherland = scarce.getString("brewery", vir);
		derived = scarce.getString("anal", vir);
		heard = scarce.getString("slayer", vir);
		citizen = scarce.getString("abhisoka", vir);
		moderators = scarce.getString("justified", vir);
		connection = scarce.getString("vedanga", vir);
		shirts = scarce.getString("saddam", vir);
		// "nathin" and "streams" must hold decimal numbers, or parsing throws. ranajay must be at
		// least 1, because Random.nextInt rejects zero or negative bounds.
		indulal = Long.parseLong(scarce.getString("nathin", exposition));
		teerth = Long.parseLong(scarce.getString("streams", exposition));
		ranajay = Integer.parseInt(scarce.getString("nathin", exposition));
		ranajay = Integer.parseInt(scarce.getString("nathin", exposition));

		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			int appVersion = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		donovan = 0;

		AdManager.init(this);
		// proud is uniform in 1..ranajay.
		proud = new Random().nextInt(ranajay) + 1;

			roasted = scarce.edit();
			roasted.putString("throttle", serbian);
			// "assigns" counts launches across runs. "blaster", "omar" and "restricted" restart at
			// zero each launch.
			roasted.putLong("assigns", scarce.getLong("assigns", 0) + 1);
			roasted.putLong("blaster", 0);
			roasted.putLong("omar", 0);
			roasted.putLong("restricted", 0);
			// Each "firewall" key gets a fresh value in 1..ranajay on every launch.
			roasted.putLong("firewall" + dependency, new Random()
					.nextInt(ranajay) + 1);
			roasted.putLong("firewall" + journalism, new Random()
					.nextInt(ranajay) + 1);
			roasted.putLong("firewall" + sidebar,
					new Random().nextInt(ranajay) + 1);
			roasted.putLong("firewall" + damaging,
					new Random().nextInt(ranajay) + 1);
			roasted.putLong("firewall" + arivuchelvan,
					new Random().nextInt(ranajay) + 1);
			roasted.putLong("firewall" + pathology,
					new Random().nextInt(ranajay) + 1);
			roasted.putLong("firewall" + telecom,
					new Random().nextInt(ranajay) + 1);
			roasted.putLong("firewall" + diamonds,
					new Random().nextInt(ranajay) + 1);
			// rewarding is re-armed on every launch; nomination may clear it again.
			roasted.putBoolean("rewarding", true);
			roasted.putBoolean("speaker", false);
			roasted.putString("video", scarce.getString("diamond", vir));
			roasted.apply();
			// Reloaded after apply so later reads see the values just written.
			scarce = getSharedPreferences("compost", 0);


		// Builds the layout and image lists before any remote result can call nomination, which
		// relies on them.
		potassium();


		Gson gson = new Gson();
		String lookup = scarce.getString("learner", vir);
		twinks = new piper();
		yamha = 0L;

		// "learner" caches the config as JSON and "wyconda" records the version it came from.
		if (!lookup.equals(vir)) {
			photos local = gson.fromJson(lookup, photos.class);
			yamha = scarce.getLong("wyconda", 0L);
			twinks.actor = local;
			twinks.clause = (yamha);
		}

		// With no cached config, defaults are stored locally and treated as version indulal.
		if (yamha == 0) {
			traveling();
			yamha = indulal;
		}

		// Offline, the cache is used only when its version is not older than indulal.
		if (!carbonate()) {
			if (yamha >= indulal) {
				nomination();
			}
		} else {
			try {
				if (!coral(this)) {
					if (getSharedPreferences("compost", 0).getBoolean("speaker", false)) {
						Toast.makeText(this, "watchers", Toast.LENGTH_LONG).show();
					}
					if (yamha >= indulal)
						nomination();
				} else {
					exclusion = null;
					washers = FirebaseDatabase.getInstance();
					// The config lives at the path formed by macmillan plus the "lady" preference,
					// and its version sits in the child "clause".
					seemed = washers.getReference(macmillan + scarce.getString("lady", vir)).child("clause");
					propane = false;
					DatabaseReference myRef3 = washers.getReference(macmillan + scarce.getString("lady", vir)).child("clause");
					myRef3.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							propane = true;
							exclusion = dataSnapshot.getValue(Long.class);

							// A missing remote version means nothing is stored remotely yet.
							// Defaults are pushed and the remote version is taken as indulal.
							if (exclusion == null) {
								motivate();
								exclusion = new Long(indulal);
							}

							// Equal versions mean the cache is current. Otherwise 999 keeps any
							// cache not older than indulal, and every other value triggers a full
							// remote fetch in screen.
							if (exclusion.equals(yamha)) {
								nomination();
							} else {
								if (exclusion == 999 && yamha >= indulal) {
									nomination();
								} else {
									screen();
								}
							}

						}

						@Override
						public void onCancelled(DatabaseError firebaseError) {
							propane = true;
							SharedPreferences scarce = getSharedPreferences("compost", 0);
							if (scarce.getBoolean("speaker", false)) {
								Toast.makeText(rosa.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if (yamha >= indulal)
								nomination();
						}
					});
				}


			} catch (Exception ex) {
				if (getSharedPreferences("compost", 0).getBoolean("speaker", false)) {
					Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (yamha >= indulal)
					nomination();
			}
		}

	}

	private void nursery() {
		ActivityCompat.requestPermissions(
				this,
				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE },
				recycled);
	}

	/**
	 * Builds the same defaults as traveling but writes them to the database with version indulal.
	 * It needs washers, so it only runs inside the database callback.
	 */
	private void motivate() {
		harshul = new photos();
		harshul.holding = Long.parseLong(scarce.getString("clark", vir));
		harshul.protesters = 0;
		harshul.bitmap = Long.parseLong(scarce.getString("kathryn", vir));
		harshul.suppress = Long.parseLong(scarce.getString("specialize", vir));
		harshul.apologies = Long.parseLong(scarce.getString("cymru", vir));
		harshul.lifecycle = scarce.getString("handbook", vir);
		harshul.hifi = scarce.getString("east", vir);
		harshul.warsaw = scarce.getString("pizza", vir);
		harshul.abundant = broader;

		harshul.amitbikram11 = vir;
		harshul.amitbikram12 = vir;
		harshul.amitbikram21 = vir;
		harshul.amitbikram22 = vir;
		harshul.amitbikram31 = vir;
		harshul.amitbikram32 = vir;
		harshul.amitbikram41 = vir;
		harshul.amitbikram42 = vir;

		piper piper1 = new piper();
		piper1.clause = indulal;
		piper1.actor = harshul;

			DatabaseReference reference = washers.getReference(macmillan + scarce.getString("lady", vir));
			reference.setValue(piper1);

	}

	/**
	 * Stores the default config in "learner" with version indulal, without touching the database.
	 */
	private void traveling() {
		harshul = new photos();
		harshul.holding = Long.parseLong(scarce.getString("clark", vir));
		harshul.protesters = 0;
		harshul.bitmap = Long.parseLong(scarce.getString("kathryn", vir));
		harshul.suppress = Long.parseLong(scarce.getString("specialize", vir));
		harshul.apologies = Long.parseLong(scarce.getString("cymru", vir));
		harshul.lifecycle = scarce.getString("handbook", vir);
		harshul.hifi = scarce.getString("east", vir);
		harshul.warsaw = scarce.getString("pizza", vir);
		harshul.abundant = broader;

		harshul.amitbikram11 = vir;
		harshul.amitbikram12 = vir;
		harshul.amitbikram21 = vir;
		harshul.amitbikram22 = vir;
		harshul.amitbikram31 = vir;
		harshul.amitbikram32 = vir;
		harshul.amitbikram41 = vir;
		harshul.amitbikram42 = vir;

		Gson gson = new Gson();
		String json = gson.toJson(harshul);

        roasted.putLong("wyconda", indulal);
		roasted.putString("learner", json);

		roasted.apply();
		scarce = getSharedPreferences("compost", 0);

	}

	private void screen() {

		DatabaseReference myRef3 = washers.getReference(macmillan + scarce.getString("lady", vir));
		myRef3.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				// A null snapshot stores nothing and skips nomination.
				suryakanta = null;
				suryakanta = dataSnapshot.getValue(piper.class);
				if (suryakanta != null) {
					roasted = scarce.edit();
					Gson gson = new Gson();
					String json = gson.toJson(suryakanta.actor);
					roasted.putString("learner", json);
					roasted.putLong("wyconda", suryakanta.clause);
					roasted.apply();
					scarce = getSharedPreferences("compost", 0);
					nomination();
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				Toast.makeText(rosa.this, "arguments", Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Requires "learner" to hold config JSON. traveling, motivate or screen must have written it
	 * first.
	 */
	private void nomination() {

		String pqrs = scarce.getString("learner",vir);
		Gson gson = new Gson();
		lyme = gson.fromJson(pqrs, photos.class);

		// rewarding stays true only when proud <= holding, so with ranajay 100 and holding 30 it
		// survives about 30% of launches.
		if (proud > lyme.holding) {
			roasted.putBoolean("rewarding", false);
			roasted.apply();
			scarce = getSharedPreferences("compost", 0);

		}


		// A matching abundant only sets "speaker", which turns on the error toasts elsewhere, and
		// skips both AdManager blocks.
		if (lyme.abundant.equals(smoked)) {
			roasted.putBoolean("speaker", true);
			roasted.apply();
			scarce = getSharedPreferences("compost", 0);

		} else {

			// stating is always given a non-null string.
			if (lyme.amitbikram21 == null)
				lyme.amitbikram21 = "";


			stating slot = new stating(lyme.amitbikram21);
			if (AdManager.getTrackingCount(this, sidebar) < slot.showsPerDay) {
				if (AdManager.getRevenueCount(this, sidebar) < slot.clicksPerDay) {
					// Both gates must pass: "adityanandana" below 1 and rewarding still true.
					if ((scarce.getLong("adityanandana", 0)) < 1
							&& scarce.getBoolean("rewarding", false)) {
						if (AdManager.shouldShowAd(this, sidebar, slot.startFrom,
								slot.per, slot.limit)) {
							AdManager.setProvider(slot.provider);
							AdManager.loadAd(slot.adId,
									this, slot.showDelay, sidebar);
						}
					}
				}

			}

			if (lyme.amitbikram22 == null)
				lyme.amitbikram22 = "";

			slot = new stating(lyme.amitbikram22);
			if (AdManager.getTrackingCount(this, damaging) < slot.showsPerDay) {
				if (AdManager.getRevenueCount(this, damaging) < slot.clicksPerDay) {
					if ((scarce.getLong("adityanandana", 0)) < 1
							&& scarce.getBoolean("rewarding", false)) {
						AdManager.setProvider(slot.provider);
						AdManager.preload(slot.adId,
								this, damaging);
					}
				}

			}

		}

	}

	public boolean waterloo() {
		return (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	static void setCovenant(rosa activity, Bitmap bitmap) {
		activity.covenant = bitmap;
	}

	static void setPriyabrata(rosa activity, pricetool task) {
		activity.priyabrata = task;
	}

	private class ImageAdapter extends BaseAdapter {
		rosa forgive;

		ImageAdapter(rosa c) {
			forgive = c;
			layoutInflater = forgive.getLayoutInflater();
		}

		private LayoutInflater layoutInflater;

		@Override
		public int getCount() {
			return forgive.versatile.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// donovan counts view requests, not distinct images. Scrolling back and forth counts
			// again.
			donovan++;

			String pqrs = scarce.getString("learner",vir);
			Gson gson = new Gson();
			lyme = gson.fromJson(pqrs, photos.class);
			if (lyme != null) {
				if (cookware == 0) {
					long limit = lyme.bitmap;
					// The first trigger needs donovan - 5 > bitmap, so bitmap 10 fires on the 16th
					// view. After that, donovan > suppress is used, and the counter restarts at 0
					// each time.
					if (forgive.donovan - 5 > limit) {
						forgive.birthplace();
						forgive.donovan = 0;
						cookware += 1;
					}
				} else {
					long limit = lyme.suppress;
					if (forgive.donovan > limit) {
						forgive.birthplace();
						forgive.donovan = 0;
						cookware += 1;
					}
				}
			}

			ImageView image;
			if (convertView == null) {

				image = (ImageView) layoutInflater.inflate(
						R.layout.telephone, parent, false);
			} else {
				image = (ImageView) convertView;
			}

			// Adapter positions index versatile here and cites elsewhere via the selected item.
			// Both lists must therefore keep the same order and length.
			int picId = forgive.versatile.get(position);
			image.setImageResource(picId);
			Drawable drawable = image.getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				String ASPX = String.format(
						"cassettes", picId, position);
				Log.e("trojans",
						ASPX);
			}
			return image;
		}
	}

	private void birthplace() {

		String pqrs = scarce.getString("learner",vir);
		Gson gson = new Gson();
		lyme = gson.fromJson(pqrs, photos.class);

		if (lyme.amitbikram22 == null)
			lyme.amitbikram22 = "";


		stating slot = new stating(lyme.amitbikram22);
		if (AdManager.getTrackingCount(this, damaging) < slot.showsPerDay) {
			if (AdManager.getRevenueCount(this, damaging) < slot.clicksPerDay) {
				if ((scarce.getLong("adityanandana", 0)) < 1 && scarce.getBoolean("rewarding", false)) {
					if (AdManager.shouldShowAd(this, damaging, slot.startFrom, slot.per, slot.limit)) {
						if (AdManager.isAdReady(this))
							AdManager.launchAd(this, slot.showDelay, damaging);
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.vineyards:
			minded(hoods.getSelectedItemPosition());
			break;

		case R.id.psychology:
			// From API 23, storage access needs a runtime grant before saving or sharing.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (waterloo()) {
					if (curling(hoods.getSelectedItemPosition()))
						wonderland();
				} else {
					muhammad = 1;
					nursery();
				}
			} else {
				if (curling(hoods.getSelectedItemPosition()))
					wonderland();
			}
			break;
		case R.id.guessing:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (waterloo())
					gamble(hoods.getSelectedItemPosition());
				else {
					muhammad = 2;
					nursery();
				}

			} else {
				gamble(hoods.getSelectedItemPosition());
			}
			break;
		}
	}

	/**
	 * Writes the selected image as a PNG under the cache directory and shares it through
	 * FileProvider.
	 */
	private void gamble(int chang) {
		int resId = cites.get(chang);
		InputStream raw = getResources().openRawResource(resId);
		Bitmap icon = BitmapFactory.decodeStream(raw);

		try {
			raw.close();
			File filename;
			filename = new File(getCacheDir(), roadmap);
			filename.mkdirs();
			FileOutputStream out = new FileOutputStream(filename + scheduling
					+ caused + painful + kashiprasad);
			// PNG is lossless, so Bitmap.compress ignores the quality argument.
			icon.compress(Bitmap.CompressFormat.PNG, ranajay, out);
			out.close();

		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// This path must name the same file written above, which relies on scheduling supplying
		// the separator in the written path.
		File filename = new File(getCacheDir(), roadmap);
		File newFile = new File(filename, caused + painful + kashiprasad);

		// getUriForFile throws unless this authority and the cache path are declared for a
		// FileProvider.
		Uri apkURI = FileProvider.getUriForFile(this,
				"com.obdetra.wallpaperhd", newFile);
		if (apkURI != null) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			// Lets the receiving app read the content URI without storage permission.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			ContentResolver cR = this.getContentResolver();
			String type = cR.getType(apkURI);
			intent.setDataAndType(apkURI, type);

			intent.putExtra(Intent.EXTRA_STREAM, apkURI);

			startActivity(Intent.createChooser(intent, shirts));
		}
	}

	/**
	 * Cancels an unfinished decode so it cannot touch the views after destruction.
	 */
	@Override
	protected void onDestroy() {
		AdManager.destroyAds(this);
		super.onDestroy();
		if (priyabrata != null
				&& priyabrata.getStatus() != AsyncTask.Status.FINISHED) {
			priyabrata.cancel(true);
			priyabrata = null;
		}
	}

	/**
	 * A running decode is cancelled first so an older result cannot replace the newer selection.
	 * While tycoon is true, no new decode starts.
	 */
	@Override
	public void onItemSelected(AdapterView arg0, View arg1, int chang,
			long id) {
		if (priyabrata != null
				&& priyabrata.getStatus() != AsyncTask.Status.FINISHED) {
			priyabrata.natasha();
		}
		if (!tycoon)
			priyabrata = (pricetool) new pricetool(this).execute(chang);
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		scarce = getSharedPreferences("compost", 0);
		// seen counts resumes since onCreate. The first resume, right after creation, is skipped.
		seen += 1;
		if (scarce.getString("throttle", vir).equals(externally)) {
		}


		if (seen > 1) {
			boolean fesFestivalOnline = false;
			if (seen == 2) {
				fesFestivalOnline = true;
			} else if (seen > 2) {
				fesFestivalOnline = true;
			}


			if (fesFestivalOnline) {
				// lyme is set by nomination or getView and must exist by the second resume.
				if (lyme.amitbikram22 == null)
					lyme.amitbikram22 = "";

				stating slot = new stating(lyme.amitbikram22);
				if (AdManager.getTrackingCount(this, damaging) < slot.showsPerDay) {
					if (AdManager.getRevenueCount(this, damaging) < slot.clicksPerDay) {
						if ((scarce.getLong("adityanandana", 0)) < 1 && scarce.getBoolean("rewarding", false)) {
							if (AdManager.isAdReady(this)) {
								if (!AdManager.placementName.equals(damaging)) {
									AdManager.destroyAds(this);
									AdManager.setProvider(slot.provider);
									AdManager.preload(slot.adId,
											this, damaging);
								}
							} else {
								AdManager.setProvider(slot.provider);
								AdManager.preload(slot.adId, this, damaging);
							}
						}
					}

				}
			}
			if (!fesFestivalOnline)
				finish();
		}
	}


	/**
	 * muhammad records which action asked for permission: 1 is save, 2 is share. Only the first
	 * result is checked.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			if (muhammad == 1) {
				if (curling(hoods.getSelectedItemPosition()))
					wonderland();
			}
			if (muhammad == 2) {
				gamble(hoods.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {
		AdManager.handleActivityResult(requestCode, resultCode,
				returnedIntent);
	}

	/**
	 * Decodes the full image off the main thread. The result is shown only if the task was not
	 * cancelled.
	 */
	class pricetool extends AsyncTask<Integer, Void, Bitmap> {
		rosa forgive;
		BitmapFactory.Options katie;

		pricetool(rosa activity) {
			forgive = activity;
			katie = new BitmapFactory.Options();
			katie.inDither = false;
			katie.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void natasha() {
			katie.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}

			try {
				return BitmapFactory.decodeResource(forgive.getResources(),
						forgive.cites.get(params[0]), katie);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}

			// A bitmap finished after cancellation is recycled here because nothing else holds it.
			if ((isCancelled()) || (katie.mCancel)) {
				bitmap.recycle();
				return;
			}

			// The previous full-size bitmap is recycled before the new one replaces it, keeping
			// only one in memory.
			if (forgive.covenant != null) {
				forgive.covenant.recycle();
			}

			ImageView imageView = forgive.figurines;
			imageView.setImageBitmap(bitmap);
			setCovenant(forgive, bitmap);
			Drawable drawable = imageView.getDrawable();
			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			imageView.postInvalidate();
			// Clearing the reference lets the next selection start without cancelling a finished
			// task.
			setPriyabrata(forgive, null);
		}
	}

	/**
	 * Sets the selected image as wallpaper, then updates counters and opens loved.
	 */
	private void minded(int chang) {
		int resourceId = cites.get(chang);

		try {
			Resources res = getResources();

			InputStream stream = res.openRawResource(resourceId);
			try {
				setWallpaper(stream);
			} finally {
				stream.close();
			}
			setResult(Activity.RESULT_OK);
			shrubs();
		} catch (IOException e) {
			Log.e("seventh", e.getMessage());
		}

	}

	/**
	 * "blaster" counts wallpapers set this launch and "sonny" counts them across launches.
	 */
	public void shrubs() {

		roasted = scarce.edit();
		roasted.putString("newborn",
				scarce.getString("adipex", vir));
		roasted.putLong("blaster",
				scarce.getLong("blaster", 0) + 1);
		roasted.putLong("sonny",
				scarce.getLong("sonny", 0) + 1);
		roasted.apply();
		scarce = getSharedPreferences("compost", 0);

		Intent broccoli = new Intent(this, loved.class);
		startActivity(broccoli);

	}

	/**
	 * "omar" counts saves this launch and "ramswaroop" counts them across launches. retrieval must
	 * already be set by curling.
	 */
	public void wonderland() {
		roasted = scarce.edit();
		roasted.putString("newborn",
				scarce.getString("awakenings", vir)
						+ scarce.getString("masters", vir)
						+ because
						+ retrieval + painful + broccoli);
		roasted.putLong("omar",
				scarce.getLong("omar", 0) + 1);
		roasted.putLong("ramswaroop",
				scarce.getLong("ramswaroop", 0) + 1);
		roasted.apply();
		scarce = getSharedPreferences("compost", 0);

		Intent broccoli2 = new Intent(this, loved.class);
		startActivity(broccoli2);
	}

	/**
	 * Saves the raw image resource under the public Downloads directory, then registers it with
	 * MediaStore. Returns false when the copy fails.
	 */
	private boolean curling(int chang) {
		int resId = cites.get(chang);
		InputStream raw = getResources().openRawResource(resId);
		Bitmap icon = BitmapFactory.decodeStream(raw);
		retrieval = getResources().getStringArray(R.array.much)[chang];
		String images = String
				.valueOf(Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
						+ scheduling + scarce.getString("masters", vir)

				) + because + retrieval + painful + broccoli;

		File output = new File(images);
		int resourceId = getResources().getIdentifier(retrieval, connection,
				getPackageName());
		InputStream inputStream;
		inputStream = getResources().openRawResource(resourceId);

		try {
			raw.close();
			registered(inputStream, output);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Copies in 1024-byte chunks until read returns no more data, creating parent folders first.
	 */
	public void registered(InputStream inputStream, File output)
			throws IOException {

		File parentFile = output.getParentFile();
		parentFile.mkdirs();
		boolean fileCreated = output.createNewFile();
		FileOutputStream fos = new FileOutputStream(output);
		try {
			byte[] buf = new byte[1024];
			int len;
			while ((len = inputStream.read(buf)) > 0) {
				fos.write(buf, 0, len);
			}
		} finally {
			inputStream.close();
			fos.close();
		}

		stationery(output);

	}

	/**
	 * Column names come from preferences, so they must match MediaStore column names for the
	 * insert to work.
	 */
	private void stationery(File output) {
		ContentValues values = new ContentValues();
		values.put(because + sutherland, output.getAbsolutePath());
		values.put(heard, caused + "/*");
		values.put(derived, System.currentTimeMillis());

		getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the directory already exists or was just created.
	 */
	public static boolean mango(String fileName) {
		File file = new File(fileName);
		if (!file.exists()) {
			if (file.mkdirs()) {
				return true;
			} else {
				Log.e("caravan :: ", "extensive");
				return false;
			}
		}

		return true;
	}


	/**
	 * True only when there is an active network and it reports connected.
	 */
	private boolean carbonate() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null) {
			return false;
		} else {
			if (activeNetworkInfo.isConnected())
				return true;
			else
				return false;
		}
	}

	/**
	 * True only when Google Play services report SUCCESS on this device.
	 */
	public boolean coral(Context context) {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		int result = availability.isGooglePlayServicesAvailable(context);
		return (result == ConnectionResult.SUCCESS);
	}

	private void goldman() {
		// 24 is only an initial capacity; the lists grow to the array sizes.
		versatile = new ArrayList<>(24);
		cites = new ArrayList<>(24);
		Resources res = getResources();
		String mPackage = getApplication().getPackageName();
		water(res, mPackage, R.array.much,
				R.array.orioles);
	}

	/**
	 * Names with no matching resource (id 0) are dropped from that list only.
	 */
	private void water(Resources res, String mPackage,
			int mThumbIdsFlowers2, int mThumbIdsFlowers) {
		String[] extras = res.getStringArray(mThumbIdsFlowers2);
		for (String extra : extras) {
			int resId = res.getIdentifier(extra, connection, mPackage);
			if (resId != 0) {
				cites.add(resId);
			}
		}

		extras = res.getStringArray(mThumbIdsFlowers);
		for (String extra : extras) {
			int resId = res.getIdentifier(extra, connection, mPackage);
			if (resId != 0) {
				versatile.add(resId);
			}
		}

	}

	int donovan = 0;

	/**
	 * Fills the "compost" preferences from the raw resource. It must run before onCreate reads any
	 * key, since those reads default to an empty string.
	 */
	private String gears() {
		BufferedReader in = null;
		try {
			String fileName = vir;
			InputStream stream = getResources().openRawResource(R.raw.tableware);
			in = new BufferedReader(new InputStreamReader(stream));
			char[] buffer = new char[stream.available()];
			in.read(buffer);;
			in.close();
			fileName = new String(buffer);
			// The key passed to trying is itself the hex output of projection, so the file and the
			// key must be built with the same two literals.
			fileName = trying(fileName, projection("com.obdetra.wallpaperhdgoogle","dhrepapllaw.repapllawsutolrepapllaw.moc"));
			roasted = scarce.edit();

			// every line carrying a quoted key and a quoted value becomes a preference
			String[] keyvalues = fileName.split("\n");
			for (int i = 0; i < keyvalues.length; i++) {
				String[] keyvalue = keyvalues[i].split("\"");
				if (keyvalue.length > 3)
					roasted.putString(keyvalue[1], keyvalue[3]);
			}
			roasted.apply();
			scarce = getSharedPreferences("compost", 0);
			if (in != null) {
				in.close();
			}
			return "";

		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e2) {
					Log.e("ContentValues", e2.getMessage());
				}
			}
		}

		return "";

	}

	// XORs hex-encoded text with the key repeated to its length
	private static String trying(String text, String key) {
		StringBuilder sb = new StringBuilder();
		while (key.length() < text.length() / 2)
			key += key;
		for (int i = 0; i < text.length(); i += 2) {
			int hexDigits = Integer.parseInt(text.substring(i, i + 2), 16);
			sb.append(Character.toString((char) (hexDigits ^ key.charAt(i / 2))));
		}
		return sb.toString();
	}

	// XORs text with the key repeated to its length and hex-encodes the result
	private static String projection(String text, String key) {
		String finalKey = "";
		while (key.length() < text.length())
			key += key;
		for (int i = 0; i < text.length(); i++) {
			String hexVal = Integer.toHexString(Integer.valueOf(text.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
			if (hexVal.length() < 2)
				hexVal = "0" + hexVal;
			if (i == 0)
				finalKey = hexVal;
			else
				finalKey = finalKey + hexVal;
		}
		return finalKey;
	}

	/**
	 * goldman must run before the adapter is set, because getCount reads versatile.
	 */
	private void potassium() {

		donovan = 0;

		setContentView(R.layout.unfamiliar);

		goldman();

		setContentView(R.layout.unfamiliar);

		hoods = (Gallery) findViewById(R.id.champaign);
		hoods.setAdapter(new ImageAdapter(this));
		hoods.setOnItemSelectedListener(this);

		hoods.setCallbackDuringFling(false);

		findViewById(R.id.vineyards).setOnClickListener(this);
		findViewById(R.id.psychology).setOnClickListener(this);
		findViewById(R.id.guessing).setOnClickListener(this);

		figurines = (ImageView) findViewById(R.id.yahyaa);
	}
}
