package app.model3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The game packet sent on the wss channel, written out by hand in protobuf wire format
 * (Packet: 1 cmd, 2 request; GameRequest: 1 logic_type, 2 route_game_id, 3 logic_id, 4 version, 5 payload).
 */
public final class GameProto {
    private GameProto() {
    }

    public enum LogicType {
        UNKNOWN_LOGIC(0), GAME_LOGIC(1);
        private final int number;

        LogicType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    public enum Cmd {
        UNKNOWN_CMD(0), C2S_SendTTMsg(1);
        private final int number;

        Cmd(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    abstract static class Message {
        abstract int size();

        abstract void writeTo(CodedOutputStream out) throws IOException;

        public byte[] toByteArray() {
            byte[] bytes = new byte[size()];
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            try {
                writeTo(out);
                out.checkNoSpaceLeft();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes;
        }
    }

    public static final class GameRequest extends Message {
        private LogicType logicType = LogicType.UNKNOWN_LOGIC;
        private long routeGameId;
        private int logicId;
        private int version;
        private ByteString payload = ByteString.EMPTY;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        int size() {
            int n = 0;
            if (logicType.getNumber() != 0) n += CodedOutputStream.computeEnumSize(1, logicType.getNumber());
            if (routeGameId != 0) n += CodedOutputStream.computeInt64Size(2, routeGameId);
            if (logicId != 0) n += CodedOutputStream.computeInt32Size(3, logicId);
            if (version != 0) n += CodedOutputStream.computeInt32Size(4, version);
            if (!payload.isEmpty()) n += CodedOutputStream.computeBytesSize(5, payload);
            return n;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (logicType.getNumber() != 0) out.writeEnum(1, logicType.getNumber());
            if (routeGameId != 0) out.writeInt64(2, routeGameId);
            if (logicId != 0) out.writeInt32(3, logicId);
            if (version != 0) out.writeInt32(4, version);
            if (!payload.isEmpty()) out.writeBytes(5, payload);
        }

        public static final class Builder {
            private final GameRequest m = new GameRequest();

            public Builder setLogicType(LogicType v) {
                m.logicType = v;
                return this;
            }

            public Builder setRouteGameId(long v) {
                m.routeGameId = v;
                return this;
            }

            public Builder setLogicId(int v) {
                m.logicId = v;
                return this;
            }

            public Builder setVersion(int v) {
                m.version = v;
                return this;
            }

            public Builder setPayload(ByteString v) {
                m.payload = v;
                return this;
            }

            public GameRequest build() {
                return m;
            }
        }
    }

    public static final class Packet extends Message {
        private Cmd cmd = Cmd.UNKNOWN_CMD;
        private GameRequest request;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        int size() {
            int n = 0;
            if (cmd.getNumber() != 0) n += CodedOutputStream.computeEnumSize(1, cmd.getNumber());
            if (request != null) {
                int r = request.size();
                n += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeUInt32SizeNoTag(r) + r;
            }
            return n;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (cmd.getNumber() != 0) out.writeEnum(1, cmd.getNumber());
            if (request != null) {
                out.writeTag(2, 2);
                out.writeUInt32NoTag(request.size());
                request.writeTo(out);
            }
        }

        public static final class Builder {
            private final Packet m = new Packet();

            public Builder setCmd(Cmd v) {
                m.cmd = v;
                return this;
            }

            public Builder setRequest(GameRequest v) {
                m.request = v;
                return this;
            }

            public Packet build() {
                return m;
            }
        }
    }
}
