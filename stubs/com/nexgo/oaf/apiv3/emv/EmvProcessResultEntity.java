// Stand-in for the NexGo SmartPOS SDK's EmvProcessResultEntity (vendor AAR): the result of an EMV process. The app uses it as a type only.
package com.nexgo.oaf.apiv3.emv;

public class EmvProcessResultEntity {
}
