package com.norvera.mcanary;

/**
 * The list that a ListServers item's value names. PageList already shows it from the same extras.
 */
public class PageListServers extends PageList {
}
