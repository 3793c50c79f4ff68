/*
 * Holds the resource ids for one introduction page: title string, description string and image
 * drawable.
 */
package com.pellera.legacy.introduction;

class Page {
    int title;
    int description; 
    int image;
    
    public Page(int title, int description, int image) {
            this.title = title;
            this.description = description;
            this.image = image;
    }
}
