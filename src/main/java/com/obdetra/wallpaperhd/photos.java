package com.obdetra.wallpaperhd;

/**
 * The remote config, stored as JSON in "learner" and under "actor" in the database.
 * holding caps the random draw that keeps "rewarding", bitmap and suppress are the gallery views
 * before the first and each later browse ad, and amitbikram21 / amitbikram22 are the startup and
 * browse ad slots (see stating).
 */
public class photos {
	public long holding;
	public long protesters;
	public long bitmap;
	public long suppress;
	public long apologies;
	public String lifecycle;
	public String hifi;
	public String warsaw;
	public String abundant;
	public String amitbikram11;
	public String amitbikram12;
	public String amitbikram21;
	public String amitbikram22;
	public String amitbikram31;
	public String amitbikram32;
	public String amitbikram41;
	public String amitbikram42;
}
