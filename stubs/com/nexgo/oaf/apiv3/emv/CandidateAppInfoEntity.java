// Stand-in for the NexGo SmartPOS SDK's CandidateAppInfoEntity (vendor AAR): a candidate EMV application. The app uses it as a type only.
package com.nexgo.oaf.apiv3.emv;

public class CandidateAppInfoEntity {
}
