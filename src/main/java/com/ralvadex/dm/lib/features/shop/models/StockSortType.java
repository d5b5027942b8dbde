/*
 * Lists the sort orders a search form can carry in stockCarSortTypes. With no annotations, Gson
 * uses the constant names as written.
 */
package com.ralvadex.dm.lib.features.shop.models;

public enum  StockSortType {
    Default,
    PopularFirst,
    CheapFirst,
    ExpensiveFirst,
    NewestFirst
}
