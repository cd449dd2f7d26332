/*
 * Converts Thrift objects to and from bytes with the binary protocol. serialize returns null for a
 * null object or when serialization fails, after logging the exception, so callers must check for
 * null. deserialize fills the given object in place and throws on a null array. Its factory's
 * read-length limit is the message length, so a read cannot claim more bytes than were given.
 */
package com.xiaomi.xmpush.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import com.cyneno.common.LogUtils;

public class ThriftUtils {
    public static byte[] serialize(TBase base) {

        byte[] bytes = null;
        if (base != null) {
            try {
                bytes = (new TSerializer(new TBinaryProtocol.Factory())
                        .serialize(base));
            } catch (TException e) {
                LogUtils.logThrowable("ThriftUtils", "convertThriftObjectToBytes catch TException.", e);
            }
        }
        return bytes;
    }

    public static void deserialize(TBase base, byte[] message) throws TException {
        if (message == null) {
            throw new TException("the message byte is empty.");
        }

        TDeserializer tSerializer = new TDeserializer(new TBinaryProtocol.Factory(true, true, message.length));
        tSerializer.deserialize(base, message);
    }


}
