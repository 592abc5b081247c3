// Stand-in for the NexGo SmartPOS SDK's AidEntity (vendor AAR): an EMV application (AID) parameter entry. The app uses it as a type only.
package com.nexgo.oaf.apiv3.emv;

public class AidEntity {
}
