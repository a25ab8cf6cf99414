// Stand-in for the vivo push SDK's UPSNotificationMessage; the vendor SDK can't be had here.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
