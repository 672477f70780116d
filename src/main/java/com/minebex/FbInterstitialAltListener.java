package com.minebex;

/** The listener of Editor's second preloaded interstitial, fbInterstitialAlt. */
class FbInterstitialAltListener extends FbInterstitialListener {
    FbInterstitialAltListener(Editor editor) {
        super(editor);
    }
}
