// Stand-in for the Rong IM SDK's Conversation: only its ConversationType.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /**
         * The type's name as it stands in a conversation URI's path, e.g. "group".
         */
        public String getName() {
            return name;
        }
    }
}
