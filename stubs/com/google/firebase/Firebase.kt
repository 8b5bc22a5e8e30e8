// Stand-in for Firebase (com.google.firebase), a remote service not reachable here: only the entry
// point that MeasurementManager calls. No network and no FirebaseApp.
package com.google.firebase

object Firebase
