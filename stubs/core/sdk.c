/* Stand-in for the native core libsdk.so: shares bandwidth through a relay, reached by JNA through uniffi.sdk. */
#include <netdb.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } CallStatus;
typedef struct {
    void (*integrity_token)(uint64_t, RustBuffer, RustBuffer *, CallStatus *);
    void (*on_status)(uint64_t, RustBuffer, CallStatus *);
    void (*free)(uint64_t);
} ListenerVTable;

/* uniffi.sdk.Status as 1-based ordinals. */
enum { STOPPED = 1, CONNECTING, SHARING, NO_WIFI, METERED, VPN, REJECTED };

typedef struct {
    char *key, *host, *port;
    void *listener;
    pthread_mutex_t lock;
    pthread_cond_t changed;
    pthread_t worker;
    int running, started, has_network, wifi, metered, vpn, sock, status;
    uint64_t tx, rx, flows, active;
} Core;

static const ListenerVTable *vtable;

int32_t ffi_sdk_uniffi_contract_version(void) { return 29; }
#define CHECKSUM(name, value) uint16_t uniffi_sdk_checksum_##name(void) { return value; }
CHECKSUM(constructor_core_new, 2451)
CHECKSUM(method_core_set_network, 17031)
CHECKSUM(method_core_start, 11890)
CHECKSUM(method_core_stats, 23074)
CHECKSUM(method_core_status, 7601)
CHECKSUM(method_core_stop, 28715)
CHECKSUM(method_listener_integrity_token, 31245)
CHECKSUM(method_listener_on_status, 19528)

static RustBuffer buffer(uint64_t size) {
    RustBuffer b = { size, size, malloc(size ? size : 1) };
    return b;
}

RustBuffer ffi_sdk_rustbuffer_alloc(uint64_t size, CallStatus *status) { return buffer(size); }
void ffi_sdk_rustbuffer_free(RustBuffer b, CallStatus *status) { free(b.data); }
void uniffi_sdk_fn_init_callback_vtable_listener(const ListenerVTable *v) { vtable = v; }

/* A native listener object is the foreign handle itself. */
void *uniffi_sdk_fn_clone_listener(void *ptr, CallStatus *status) { return ptr; }
void uniffi_sdk_fn_free_listener(void *ptr, CallStatus *status) { vtable->free((uintptr_t) ptr); }

RustBuffer uniffi_sdk_fn_method_listener_integrity_token(void *ptr, RustBuffer nonce, CallStatus *status) {
    RustBuffer out = { 0 };
    vtable->integrity_token((uintptr_t) ptr, nonce, &out, status);
    return out;
}

void uniffi_sdk_fn_method_listener_on_status(void *ptr, RustBuffer value, CallStatus *status) {
    vtable->on_status((uintptr_t) ptr, value, status);
}

static uint32_t get_u32(const uint8_t *p) { return (uint32_t) p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3]; }

static void put_u64(uint8_t *p, uint64_t v) {
    for (int i = 7; i >= 0; i--, v >>= 8) p[i] = (uint8_t) v;
}

static char *get_string(const uint8_t **p) {
    uint32_t n = get_u32(*p);
    char *s = strndup((const char *) *p + 4, n);
    *p += 4 + n;
    return s;
}

static void report(Core *c, int status) {
    pthread_mutex_lock(&c->lock);
    c->status = status;
    pthread_mutex_unlock(&c->lock);
    RustBuffer b = buffer(4);
    memcpy(b.data, (uint8_t[]) { 0, 0, 0, (uint8_t) status }, 4);
    CallStatus st = { 0 };
    uniffi_sdk_fn_method_listener_on_status(c->listener, b, &st);
}

/* The listener's token for the nonce, or NULL when it has none. */
static char *token(Core *c, const char *nonce) {
    RustBuffer in = buffer(strlen(nonce));
    memcpy(in.data, nonce, in.len);
    CallStatus st = { 0 };
    RustBuffer out = uniffi_sdk_fn_method_listener_integrity_token(c->listener, in, &st);
    char *t = st.code == 0 && out.len >= 5 && out.data[0] ? strndup((char *) out.data + 5, get_u32(out.data + 1)) : NULL;
    free(out.data);
    return t;
}

static int pause_reason(Core *c) {
    if (!c->has_network || !c->wifi) return NO_WIFI;
    if (c->metered) return METERED;
    return c->vpn ? VPN : 0;
}

static int dial(const char *host, const char *port) {
    struct addrinfo hints = { .ai_socktype = SOCK_STREAM }, *list, *a;
    if (getaddrinfo(host, port, &hints, &list)) return -1;
    int fd = -1;
    for (a = list; a && fd < 0; a = a->ai_next) {
        fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
        if (fd >= 0 && connect(fd, a->ai_addr, a->ai_addrlen)) {
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(list);
    return fd;
}

static int read_all(int fd, void *buf, size_t n) {
    return n && recv(fd, buf, n, MSG_WAITALL) != (ssize_t) n ? -1 : 0;
}

static int write_all(int fd, const void *buf, size_t n) {
    return n && send(fd, buf, n, MSG_NOSIGNAL) != (ssize_t) n ? -1 : 0;
}

static int read_line(int fd, char *line, size_t size) {
    for (size_t n = 0; n + 1 < size; n++) {
        if (read_all(fd, line + n, 1)) return -1;
        if (line[n] == '\n') {
            line[n] = 0;
            return 0;
        }
    }
    return -1;
}

/* Sends the request to the target, half-closes, and returns everything it replies. */
static uint8_t *carry(const char *host, const char *port, const uint8_t *request, size_t len, size_t *n) {
    uint8_t *reply = malloc(4096);
    size_t cap = 4096;
    *n = 0;
    int fd = dial(host, port);
    if (fd < 0) return reply;
    if (write_all(fd, request, len) == 0) {
        shutdown(fd, SHUT_WR);
        ssize_t r;
        while ((r = read(fd, reply + *n, cap - *n)) > 0) {
            *n += r;
            if (*n == cap) reply = realloc(reply, cap *= 2);
        }
    }
    close(fd);
    return reply;
}

/* One relay session; returns 1 when the relay refused us. */
static int session(Core *c, int fd) {
    char line[1024], host[256], port[16];
    if (read_line(fd, line, sizeof line) || strncmp(line, "NONCE ", 6)) return 0;
    char *t = token(c, line + 6);
    snprintf(line, sizeof line, "HELLO %s %s\n", c->key, t ? t : "-");
    free(t);
    if (write_all(fd, line, strlen(line)) || read_line(fd, line, sizeof line)) return 0;
    if (strcmp(line, "OK")) {
        report(c, REJECTED);
        return 1;
    }
    report(c, SHARING);
    unsigned long len;
    while (!read_line(fd, line, sizeof line) && sscanf(line, "FLOW %255s %15s %lu", host, port, &len) == 3) {
        uint8_t *request = malloc(len + 1);
        if (read_all(fd, request, len)) {
            free(request);
            return 0;
        }
        pthread_mutex_lock(&c->lock);
        c->active = 1;
        pthread_mutex_unlock(&c->lock);
        size_t n;
        uint8_t *reply = carry(host, port, request, len, &n);
        free(request);
        pthread_mutex_lock(&c->lock);
        c->rx += len;
        c->tx += n;
        c->flows++;
        c->active = 0;
        pthread_mutex_unlock(&c->lock);
        snprintf(line, sizeof line, "DATA %zu\n", n);
        int failed = write_all(fd, line, strlen(line)) || write_all(fd, reply, n);
        free(reply);
        if (failed) return 0;
    }
    return 0;
}

static void *work(void *arg) {
    Core *c = arg;
    pthread_mutex_lock(&c->lock);
    while (c->running) {
        int reason = pause_reason(c);
        if (reason) {
            pthread_mutex_unlock(&c->lock);
            report(c, reason);
            pthread_mutex_lock(&c->lock);
            while (c->running && pause_reason(c) == reason) pthread_cond_wait(&c->changed, &c->lock);
            continue;
        }
        pthread_mutex_unlock(&c->lock);
        report(c, CONNECTING);
        int fd = dial(c->host, c->port);
        pthread_mutex_lock(&c->lock);
        if (fd < 0) {
            struct timespec at;
            clock_gettime(CLOCK_REALTIME, &at);
            at.tv_sec += 1;
            pthread_cond_timedwait(&c->changed, &c->lock, &at);
            continue;
        }
        c->sock = fd;
        int rejected = 0;
        if (c->running && !pause_reason(c)) {
            pthread_mutex_unlock(&c->lock);
            rejected = session(c, fd);
            pthread_mutex_lock(&c->lock);
        }
        c->sock = -1;
        close(fd);
        if (rejected) break;
    }
    pthread_mutex_unlock(&c->lock);
    return NULL;
}

void *uniffi_sdk_fn_constructor_core_new(RustBuffer config, void *listener, CallStatus *status) {
    Core *c = calloc(1, sizeof *c);
    const uint8_t *p = config.data;
    c->key = get_string(&p);
    c->host = get_string(&p);
    char *colon = strrchr(c->host, ':');
    c->port = strdup(colon ? colon + 1 : "443");
    if (colon) *colon = 0;
    free(config.data);
    c->listener = listener;
    c->sock = -1;
    c->status = STOPPED;
    pthread_mutex_init(&c->lock, NULL);
    pthread_cond_init(&c->changed, NULL);
    return c;
}

void uniffi_sdk_fn_method_core_start(void *ptr, CallStatus *status) {
    Core *c = ptr;
    pthread_mutex_lock(&c->lock);
    if (!c->running) {
        c->running = c->started = 1;
        pthread_create(&c->worker, NULL, work, c);
    }
    pthread_mutex_unlock(&c->lock);
}

static void halt(Core *c) {
    pthread_mutex_lock(&c->lock);
    int was_running = c->running;
    c->running = 0;
    if (c->sock >= 0) shutdown(c->sock, SHUT_RDWR);
    pthread_cond_broadcast(&c->changed);
    pthread_mutex_unlock(&c->lock);
    if (was_running) pthread_join(c->worker, NULL);
}

void uniffi_sdk_fn_method_core_stop(void *ptr, CallStatus *status) {
    halt(ptr);
    report(ptr, STOPPED);
}

/* Option<Stats>: none before the first start. */
RustBuffer uniffi_sdk_fn_method_core_stats(void *ptr, CallStatus *status) {
    Core *c = ptr;
    pthread_mutex_lock(&c->lock);
    RustBuffer b = buffer(c->started ? 34 : 1);
    b.data[0] = (uint8_t) c->started;
    if (c->started) {
        put_u64(b.data + 1, c->tx);
        put_u64(b.data + 9, c->rx);
        put_u64(b.data + 17, c->flows);
        put_u64(b.data + 25, c->active);
        b.data[33] = c->status == SHARING;
    }
    pthread_mutex_unlock(&c->lock);
    return b;
}

/* Network: Option<u64> handle, then wifi, metered and vpn flags; an unsuitable one ends the session at once. */
void uniffi_sdk_fn_method_core_set_network(void *ptr, RustBuffer network, CallStatus *status) {
    Core *c = ptr;
    const uint8_t *flags = network.data + (network.data[0] ? 9 : 1);
    pthread_mutex_lock(&c->lock);
    c->has_network = network.data[0];
    c->wifi = flags[0];
    c->metered = flags[1];
    c->vpn = flags[2];
    if (c->sock >= 0 && pause_reason(c)) shutdown(c->sock, SHUT_RDWR);
    pthread_cond_broadcast(&c->changed);
    pthread_mutex_unlock(&c->lock);
    free(network.data);
}

void uniffi_sdk_fn_free_core(void *ptr, CallStatus *status) {
    Core *c = ptr;
    halt(c);
    uniffi_sdk_fn_free_listener(c->listener, status);
    free(c->key);
    free(c->host);
    free(c->port);
    free(c);
}
