/*
 * Base for models that match a text query against content the subclass supplies through
 * getSearchableContent.
 */
package com.ralvadex.dm.lib.commons.model;

import app.core2.Searchable;

public abstract class SearchableAbstractModel extends ModelAbstract implements Searchable {

    /*=========================================================================
      Protected Methods
     ========================================================================*/
    protected abstract String getSearchableContent();


    /*=========================================================================
      Public Methods
     ========================================================================*/

    public boolean contains(String sequence) {
        String content = getSearchableContent();
        // A null or empty query matches everything. Otherwise the match is a case-insensitive
        // substring test in the default locale, and null content matches nothing; for example,
        // content Main Street with query street gives true.
        return sequence == null || sequence.isEmpty() || (content != null && content.toLowerCase().contains(sequence.toLowerCase()));
    }
}
