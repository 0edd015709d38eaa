package com.hh.rnhealthhub.components.listeners;

/**
 * A listener to add to the context to allow the host to respond to state changes
 * with the soft keyboard.
 */
public interface KeyboardStateListener {

        /**
         * Keyboard has been opened with the calculated displacement value
         * @param keyboardHeight Height to displace by
         */
        public void keyboardOpened(int keyboardHeight);

        /**
         * Keyboard has been closed.
         */
        public void keyboardClosed();
}
