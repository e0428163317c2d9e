/*
 * Carries no fields, so an instance signals only by its type.
 */
package com.mh.common.ui.event

class FileChangeEvent
