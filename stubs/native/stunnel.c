/* Stand-in for the stunnel binary (libstunnel.so): a plain TCP relay. No TLS and no PSK handshake is done;
 * "ciphers" is ignored and the PSKsecrets file is only read and checked for "identity:key" lines.
 *
 * Usage: libstunnel.so CONFIG. The config is stunnel's format: global options first, then sections
 * "[name]" with "accept = [host:]port" and "connect = [host:]port" (no host: all IPv4 addresses for
 * accept, localhost for connect), "client", "ciphers", "PSKsecrets = file". Other options are read
 * and ignored; the process always stays in the foreground. Once every section listens it prints
 * "Configuration successful" to stderr, then relays each accepted connection to its section's
 * connect address until killed. Configuration errors are printed to stderr with exit status 1. */
#define _GNU_SOURCE
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <unistd.h>

#define MAX_SECTIONS 16
#define MAX_LISTEN 8

struct section {
    char name[128];
    char accept[300];
    char connect[300];
    char psk_file[1024];
    int client;
    int listen_fd[MAX_LISTEN];
    int n_listen;
    struct addrinfo *target;
};

static struct section sections[MAX_SECTIONS];
static int n_sections;

static void fail(const char *fmt, const char *a, const char *b) {
    fprintf(stderr, "LOG3[ui]: ");
    fprintf(stderr, fmt, a, b);
    fprintf(stderr, "\n");
    exit(1);
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    char *e = s + strlen(s);
    while (e > s && (e[-1] == ' ' || e[-1] == '\t' || e[-1] == '\r' || e[-1] == '\n')) *--e = 0;
    return s;
}

/* Splits "[host:]port" (host may be "[v6]"); returns the host, or NULL when there is none. */
static const char *split_endpoint(char *spec, char **port) {
    char *colon = strrchr(spec, ':');
    if (!colon) {
        *port = spec;
        return NULL;
    }
    *colon = 0;
    *port = colon + 1;
    char *host = spec;
    size_t n = strlen(host);
    if (n >= 2 && host[0] == '[' && host[n - 1] == ']') {
        host[n - 1] = 0;
        host++;
    }
    return host;
}

static struct addrinfo *resolve(const char *spec_in, int passive, const char *default_host) {
    char spec[300];
    snprintf(spec, sizeof spec, "%s", spec_in);
    char *port;
    const char *host = split_endpoint(spec, &port);
    if (!host || !*host) host = default_host;
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = host ? AF_UNSPEC : AF_INET;
    hints.ai_socktype = SOCK_STREAM;
    hints.ai_flags = passive ? AI_PASSIVE : 0;
    int rc = getaddrinfo(host, port, &hints, &res);
    if (rc != 0) fail("Error resolving \"%s\": %s", spec_in, gai_strerror(rc));
    return res;
}

static void check_psk_file(struct section *s) {
    FILE *f = fopen(s->psk_file, "r");
    if (!f) fail("Cannot open PSKsecrets file %s: %s", s->psk_file, strerror(errno));
    char line[1024];
    int keys = 0;
    while (fgets(line, sizeof line, f)) {
        char *t = trim(line);
        if (!*t) continue;
        char *colon = strchr(t, ':');
        if (!colon || colon == t || !colon[1]) fail("Invalid line in PSKsecrets file %s: %s", s->psk_file, t);
        keys++;
    }
    fclose(f);
    if (!keys) fail("No keys found in PSKsecrets file %s%s", s->psk_file, "");
}

static void parse_config(const char *path) {
    FILE *f = fopen(path, "r");
    if (!f) fail("Cannot read configuration file %s: %s", path, strerror(errno));
    char buf[4096];
    int first = 1;
    struct section *cur = NULL;
    while (fgets(buf, sizeof buf, f)) {
        char *line = buf;
        if (first && (unsigned char)line[0] == 0xEF && (unsigned char)line[1] == 0xBB && (unsigned char)line[2] == 0xBF)
            line += 3; /* UTF-8 byte order mark */
        first = 0;
        line = trim(line);
        if (!*line || *line == ';' || *line == '#') continue;
        if (*line == '[') {
            char *end = strchr(line, ']');
            if (!end) fail("Invalid section header: %s%s", line, "");
            if (n_sections == MAX_SECTIONS) fail("Too many sections%s%s", "", "");
            cur = &sections[n_sections++];
            memset(cur, 0, sizeof *cur);
            *end = 0;
            snprintf(cur->name, sizeof cur->name, "%s", line + 1);
            continue;
        }
        char *eq = strchr(line, '=');
        if (!eq) fail("Invalid option line (no '='): %s%s", line, "");
        *eq = 0;
        char *key = trim(line), *val = trim(eq + 1);
        if (!cur) continue; /* global options (foreground, debug, pid, ...) */
        if (!strcasecmp(key, "accept")) snprintf(cur->accept, sizeof cur->accept, "%s", val);
        else if (!strcasecmp(key, "connect")) snprintf(cur->connect, sizeof cur->connect, "%s", val);
        else if (!strcasecmp(key, "PSKsecrets")) snprintf(cur->psk_file, sizeof cur->psk_file, "%s", val);
        else if (!strcasecmp(key, "client")) cur->client = !strcasecmp(val, "yes");
        /* ciphers and everything else: accepted and ignored */
    }
    fclose(f);
    if (!n_sections) fail("No services defined in %s%s", path, "");
}

static void open_listeners(struct section *s) {
    if (!*s->accept || !*s->connect) fail("Service [%s]: each service must define accept and connect%s", s->name, "");
    if (*s->psk_file) check_psk_file(s);
    s->target = resolve(s->connect, 0, "localhost");
    struct addrinfo *res = resolve(s->accept, 1, NULL);
    for (struct addrinfo *ai = res; ai && s->n_listen < MAX_LISTEN; ai = ai->ai_next) {
        int fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
        if (fd < 0) continue;
        int on = 1;
        setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &on, sizeof on);
        if (bind(fd, ai->ai_addr, ai->ai_addrlen) == 0 && listen(fd, 16) == 0) {
            s->listen_fd[s->n_listen++] = fd;
        } else {
            close(fd);
        }
    }
    freeaddrinfo(res);
    if (!s->n_listen) fail("Error binding service [%s] to %s", s->name, s->accept);
}

struct relay {
    int client;
    struct section *s;
};

static int connect_target(struct section *s) {
    for (struct addrinfo *ai = s->target; ai; ai = ai->ai_next) {
        int fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
        if (fd < 0) continue;
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0) return fd;
        close(fd);
    }
    return -1;
}

/* Copies both ways until both sides have closed; a half-close is passed on with shutdown(). */
static void *relay_thread(void *arg) {
    struct relay *r = arg;
    int a = r->client, b = connect_target(r->s);
    if (b < 0) {
        fprintf(stderr, "LOG3[%s]: connect %s failed: %s\n", r->s->name, r->s->connect, strerror(errno));
        close(a);
        free(r);
        return NULL;
    }
    int open_a = 1, open_b = 1;
    char buf[16384];
    while (open_a || open_b) {
        struct pollfd p[2] = {{open_a ? a : -1, POLLIN, 0}, {open_b ? b : -1, POLLIN, 0}};
        if (poll(p, 2, -1) < 0) {
            if (errno == EINTR) continue;
            break;
        }
        for (int i = 0; i < 2; i++) {
            if (!(p[i].revents & (POLLIN | POLLHUP | POLLERR))) continue;
            int from = i ? b : a, to = i ? a : b;
            ssize_t n = read(from, buf, sizeof buf);
            if (n <= 0) {
                if (n < 0 && errno != ECONNRESET) goto done;
                if (i) open_b = 0; else open_a = 0;
                shutdown(to, SHUT_WR);
                continue;
            }
            for (ssize_t off = 0; off < n;) {
                ssize_t w = write(to, buf + off, n - off);
                if (w <= 0) goto done;
                off += w;
            }
        }
    }
done:
    close(a);
    close(b);
    free(r);
    return NULL;
}

int main(int argc, char **argv) {
    if (argc < 2) {
        fprintf(stderr, "usage: %s CONFIG\n", argv[0]);
        return 1;
    }
    signal(SIGPIPE, SIG_IGN);
    parse_config(argv[1]);
    for (int i = 0; i < n_sections; i++) open_listeners(&sections[i]);
    fprintf(stderr, "LOG5[ui]: Configuration successful\n");
    fflush(stderr);

    struct pollfd fds[MAX_SECTIONS * MAX_LISTEN];
    struct section *owner[MAX_SECTIONS * MAX_LISTEN];
    int n = 0;
    for (int i = 0; i < n_sections; i++)
        for (int j = 0; j < sections[i].n_listen; j++) {
            fds[n].fd = sections[i].listen_fd[j];
            fds[n].events = POLLIN;
            owner[n++] = &sections[i];
        }
    for (;;) {
        if (poll(fds, n, -1) < 0) {
            if (errno == EINTR) continue;
            perror("poll");
            return 1;
        }
        for (int i = 0; i < n; i++) {
            if (!(fds[i].revents & POLLIN)) continue;
            int c = accept(fds[i].fd, NULL, NULL);
            if (c < 0) continue;
            struct relay *r = malloc(sizeof *r);
            r->client = c;
            r->s = owner[i];
            pthread_t t;
            if (pthread_create(&t, NULL, relay_thread, r) != 0) {
                close(c);
                free(r);
                continue;
            }
            pthread_detach(t);
        }
    }
}
