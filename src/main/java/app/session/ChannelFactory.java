/*
 * Opens a ChannelHandle for the ShowUploadedViewHolder given to it.
 */
package app.session;

import viewholder.ShowUploadedViewHolder;

public interface ChannelFactory {
    ChannelHandle open(ShowUploadedViewHolder channel);
}
