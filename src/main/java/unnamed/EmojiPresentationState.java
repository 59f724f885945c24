/*
 * Tracks progress through an emoji codepoint sequence by walking CodepointIndex nodes from a fixed
 * starting node, and decides whether the matched node calls for emoji presentation. reset returns
 * to the starting node, state 1 and a sequence length of zero.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiPresentationState {
    public CodepointIndex pendingNode;
    public int lastCodepoint;
    public int sequenceLength;
    public int state = 1;
    public final CodepointIndex initialNode;
    public CodepointIndex currentNode;

    public EmojiPresentationState(CodepointIndex codepointIndex) {
        this.initialNode = codepointIndex;
        this.currentNode = codepointIndex;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.initialNode;
        this.sequenceLength = 0;
    }

    public final boolean isEmojiPresentation() {
        MetadataTable metadataTable = this.currentNode.metadata.getTable();
        // A zero offset means field 6 is absent from the node's metadata table, so only the last
        // codepoint can decide the result.
        int offset = metadataTable.fieldOffset(6);
        if (offset != 0) {
            if (((ByteBuffer) metadataTable.buffer).get((offset + metadataTable.position)) != (byte) 0) {
                return true;
            }
        }
        // U+FE0F requests emoji presentation
        return this.lastCodepoint == 65039;
    }
}
