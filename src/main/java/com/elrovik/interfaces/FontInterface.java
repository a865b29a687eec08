/* The click callback of GalleryAdapter's cards: GalleryActivity opens the card at position. */
package com.elrovik.interfaces;

public interface FontInterface {
    void onClick(int position, int id);
}
