package com.obdetra.wallpaperhd;

/**
 * The envelope stored in the database: clause is the config version, actor the config.
 */
public class piper {
	public long clause;
	public photos actor;
}
