package com.baidu.music.onlinedata;

import FenleRen.LogUtil;

import com.baidu.music.player.StreamPlayer$OnCompletionListener;

/**
 * Completion listener registered by playChannel; it advances playback when a stream finishes.
 */
class RadioManager$2 implements StreamPlayer$OnCompletionListener {
  final RadioManager this$0;

  RadioManager$2(RadioManager paramRadioManager) {
    this.this$0 = paramRadioManager;
  }

  @Override
  public void onCompletion() {
    LogUtil.info("PlayinglistManager", "onCompletion...");
    this.this$0.playNext();
  }
}
