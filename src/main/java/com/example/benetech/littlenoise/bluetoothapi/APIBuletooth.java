package com.example.benetech.littlenoise.bluetoothapi;

/**
 * The instance for the current meter connection; MainActivity clears it when the link drops.
 */
public class APIBuletooth {
    public static APIBuletooth instance;
}
