/*
 * Callback interface with no-argument hooks for page download success and failure.
 */
package com.bridazo.gardenphoto.advertisements;

public interface CustomHtmlListener {
    void onPageDownloaded();

    void onPageDownloadFailed();
}
