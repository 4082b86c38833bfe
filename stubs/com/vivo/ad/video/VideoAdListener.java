// Stand-in for the vivo ad SDK's listener of rewarded videos.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onVideoStart();

    void onVideoCompletion();

    void onAdFailed(String error);

    void onVideoClose(int times);

    void onVideoError(String error);

    void onFrequency();

    void onNetError(String error);

    void onRequestLimit();

    void onVideoCloseAfterComplete();

    void onVideoCached();

    void onRewardVerify();
}
