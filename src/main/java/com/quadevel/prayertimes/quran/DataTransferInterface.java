/*
 * Callback through which a list adapter reports the position of a tapped row.
 */
package com.quadevel.prayertimes.quran;

public interface DataTransferInterface {
	public void setvalue(int pos);
	}
