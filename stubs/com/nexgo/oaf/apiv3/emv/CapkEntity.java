// Stand-in for the NexGo SmartPOS SDK's CapkEntity (vendor AAR): an EMV CA public key entry. The app uses it as a type only.
package com.nexgo.oaf.apiv3.emv;

public class CapkEntity {
}
