package listener;

import com.cydanix.core.wss.msg.WssMsgWrapper;

/** A receiver of IM messages from the wss channel, picked by type and msgType. */
public interface WssMsgListener {
    String getName();

    boolean accepts(String type, String msgType);

    void onMessage(String content, WssMsgWrapper wrapper);
}
