package com.alrorio.connection;

import com.alrorio.connection.exceptions.DeviceException;
import com.alrorio.params.model.Param;

import java.io.IOException;

/**
 * Text command layer over a device, mapping transport failures to DeviceException subclasses for
 * param access.
 */
public interface Protocol {
	/**
	 * Send <b>command</b> and return the response
	 * @param command
	 * @return deviceResponse
	 */
	public String send(String command)
			throws IOException;
	
	/**
	 * Return only digits of device version
	 * 
	 * @return
	 * @throws DeviceException
	 */
	public String getDeviceVersion() 
			throws DeviceException;
	
	/**
	 * Return only characters of device name
	 * 
	 * @return
	 * @throws DeviceException
	 */
	public String getDeviceName()
			throws DeviceException;

	/**
	 * Read param from device
	 * @param param
	 * @return The value of param
	 * @throws DeviceException
	 */
	public String read(Param param) throws DeviceException;
	
 	/**
 	 * Write <b>value</b> of the param to device
 	 * @param param
	 * @param value
	 * @throws DeviceException
	 */
	public void write(Param param, Object value) throws DeviceException;
}
