/*
 * Holds one little-endian ByteBuffer, either zero-filled by _New or wrapping the bytes that
 * BBGame.Game().LoadData returns for _Load; both calls fail once a buffer exists, so a buffer can
 * be filled only once. The Peek methods read at a byte address with no check of their own, so
 * ByteBuffer throws for an address past Length, and PeekByte gives a signed value from -128 to
 * 127.
 */
package uk.seltedor.freestory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A block of bytes read in little-endian order. _New and _Load report failure by returning false.
 */
class BBDataBuffer {
	ByteBuffer _data;
	int _length;
	public boolean _New(int length) {
		if (_data != null) return false;
		_data = ByteBuffer.allocate(length);
		_data.order(ByteOrder.LITTLE_ENDIAN);
		_length = length;
		return true;
	}
	public boolean _Load(String path) {
		if (_data != null) return false;
		byte[] bytes = BBGame.Game().LoadData(path);
		if (bytes == null) return false;
		_data = ByteBuffer.wrap(bytes);
		_data.order(ByteOrder.LITTLE_ENDIAN);
		_length = bytes.length;
		return true;
	}
	public int Length() {
		return _length;
	}
	public int PeekByte(int addr) {
		return _data.get(addr);
	}
	public int PeekInt(int addr) {
		return _data.getInt(addr);
	}
	public float PeekFloat(int addr) {
		return _data.getFloat(addr);
	}
}
