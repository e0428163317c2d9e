/*
 * Declares SdcardItemAdapter as a class with no supertype, constructor parameters or members.
 */
package com.mh.es.ui.adapter

class SdcardItemAdapter
