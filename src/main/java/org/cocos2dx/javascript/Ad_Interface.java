package org.cocos2dx.javascript;

/**
 * What the game asks of each ad slot. Every Ad_* class is a singleton behind it.
 */
public interface Ad_Interface {
    String get_ad_id();

    void init_ad(AppActivity activity);

    void show_ad(AppActivity activity);

    void close_ad(AppActivity activity);

    void set_fail_event(Runnable runnable);

    void set_close_event(Runnable runnable);

    int get_state();
}
