package com.obdetra.wallpaperhd;

/**
 * One ad slot of the config, written as
 * "provider,adId,showDelayMs,showsPerDay,clicksPerDay,startFrom,per,limit",
 * where the last three are AdManager.shouldShowAd's pacing. Unity ad ids are
 * "gameId#placementId". A string without all eight parts, such as the empty string, gives a slot
 * with no shows a day, which never shows.
 */
public class stating {
	String semester = "";
	String headphones = "";
	long inks;
	long forex;
	long judged;
	long spelled;
	long nortel;
	long writing;

	stating(String slot) {
		String[] parts = slot.split(",");
		if (parts.length < 8)
			return;
		semester = parts[0].trim();
		headphones = parts[1].trim();
		inks = Long.parseLong(parts[2].trim());
		forex = Long.parseLong(parts[3].trim());
		judged = Long.parseLong(parts[4].trim());
		spelled = Long.parseLong(parts[5].trim());
		nortel = Long.parseLong(parts[6].trim());
		writing = Long.parseLong(parts[7].trim());
	}
}
