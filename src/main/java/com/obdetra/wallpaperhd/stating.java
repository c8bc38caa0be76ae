package com.obdetra.wallpaperhd;

/**
 * One ad slot of the config, written as
 * "provider,adId,showDelayMs,showsPerDay,clicksPerDay,startFrom,per,limit",
 * where the last three are AdManager.shouldShowAd's pacing. Unity ad ids are
 * "gameId#placementId". A string without all eight parts, such as the empty string, gives a slot
 * with no shows a day, which never shows.
 */
public class stating {
	String provider = "";
	String adId = "";
	long showDelay;
	long showsPerDay;
	long clicksPerDay;
	long startFrom;
	long per;
	long limit;

	stating(String slot) {
		String[] parts = slot.split(",");
		if (parts.length < 8)
			return;
		provider = parts[0].trim();
		adId = parts[1].trim();
		showDelay = Long.parseLong(parts[2].trim());
		showsPerDay = Long.parseLong(parts[3].trim());
		clicksPerDay = Long.parseLong(parts[4].trim());
		startFrom = Long.parseLong(parts[5].trim());
		per = Long.parseLong(parts[6].trim());
		limit = Long.parseLong(parts[7].trim());
	}
}
