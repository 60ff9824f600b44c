/*
 * A BaseHandle that also returns its ShowUploadedViewHolder through getChannel.
 */
package app.session;

import viewholder.ShowUploadedViewHolder;

import core.BaseHandle;

public interface ChannelHandle extends BaseHandle {
    ShowUploadedViewHolder getChannel();
}
