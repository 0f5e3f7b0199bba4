// What an action does; EventTask routes an action by its ordinal.
package io.bidmachine.rendering.model

enum class ActionType {
    ShowView,
    HideView,
    ToggleView,
    StartAnimation,
    StopAnimation,
    PlayMedia,
    PauseMedia,
    StartTimer,
    ClearData,
    StoreData,
    SeekMedia,
    SetText,
    SetImage,
    SetProperty,
    ResumeTimer,
    OpenUrl,
    Mute,
    Unmute,
    Expand,
    Collapse,
    RequestPermission,
    Click,
    StopTimer,
    PauseTimer,
    SendEvent,
    Close
}
